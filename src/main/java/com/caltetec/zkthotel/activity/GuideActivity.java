/*
 * Shows the app's intro pages and hands over to MainActivity when the start button is tapped.
 * onCreate binds the views and turns every id in guideImageIds into a compressed bitmap inside its
 * own ImageView. It then gives the pager an adapter and a page listener, both built with this
 * activity. onDestroy passes each stored image view to ImageUtils for release, and onPause and
 * onResume report page time to Umeng.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.ImageUtils;
import com.caltetec.zkthotel.R;

import java.util.ArrayList;

/**
 * 
 * Description: APP引导页
 *
 */
public class GuideActivity extends BaseActivity {

    private Context context;
    @Bind(R.id.guide_ViewPager)
    ViewPager guideViewPager;
    @Bind(R.id.btn_go)
    Button btnGo;
    //引导页图片id数据
    private int[] guideImageIds = new int[]{};
    //引导页图片数据
    ArrayList<ImageView> guideImageViews = new ArrayList<ImageView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding has to run before setupViewPager, which calls methods on guideViewPager.
        ButterKnife.bind(this);
        context = this;
        loadGuideImages();
        setupViewPager();

    }

    /**
     * Description: 加载引导页图片
     */
    private void loadGuideImages() {

        // Each id is read into a bitmap, compressed by ImageUtils.comp and wrapped in a new
        // ImageView, so list order follows guideImageIds.
        for (int guideImageId : guideImageIds) {
            Bitmap bmpGuide = ImageUtils.readBitMap(this, guideImageId);
            Bitmap newBitmap = ImageUtils.comp(bmpGuide);
            ImageView img = new ImageView(this);
            img.setImageBitmap(newBitmap);
            guideImageViews.add(img);
        }

    }

    /**
     * Description: 立即使用按钮点击监听
     */
    @OnClick(R.id.btn_go)
    void btn_go() {
        goToMain();
        // finish removes the guide screen, so pressing back from MainActivity does not return
        // here.
        finish();
    }

    /**
     * Description: 初始化引导页的ViewPager和pagerAdapter
     *
     */
    private void setupViewPager() {

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(this);

        guideViewPager.setAdapter(guidePagerAdapter);
        guideViewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

    }

    /**
     * Description: 跳转到主界面
     */
    private void goToMain() {
        // The intent is built from the application context, but this activity still starts it.
        Intent intent = new Intent(this.context.getApplicationContext(),
                MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放ImageView
        if (guideImageViews!=null&&guideImageViews.size()>0){
            // The guard above skips this loop entirely when no image was loaded.
            for (int i=0;i<guideImageViews.size();i++){
                ImageUtils.releaseImageViewResouce(guideImageViews.get(i));
            }
        }
    }

    /**
     * Description: 友盟页面统计
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported before the session pause, the reverse of onResume's
        // start-then-resume order.
        MobclickAgent.onPageEnd("GuideActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Description: 友盟页面统计
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuideActivity");
        MobclickAgent.onResume(this);

    }
}
