/*
 * Shows a pager of images passed in the launching intent, with the hotel name as title and a
 * position counter. onCreate reads the URL list, start index and name, and fills the title and
 * counter. It then attaches an ImagePagerAdapter and an ImagePageChangeListener, both built with
 * the activity. onDestroy empties the list before the base class tears down.
 */
package com.caltetec.zkthotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;

import java.util.ArrayList;

public class ImageShowActivity extends BaseActivity {

    /**
     * Starts empty, but readIntentExtras replaces it with the intent's list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int imageIndex;

    private String hotelName;
    @Bind(R.id.iv_actionbar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_show_num)
    TextView tvShowNum;

    private void readIntentExtras() {
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("ArrayForImageShow");
        // A missing index defaults to 0, the first image.
        imageIndex = intent.getIntExtra("IndexForImageShow", 0);
        hotelName = intent.getStringExtra("HotelNameImageShow");
    }

    final void updateCounter(int position) {
        // Shows the one-based position over the total: position 2 of 5 images passes 3, "/" and 5
        // to the image_show format.
        tvShowNum.setText(getString(R.string.image_show, position + 1, "/", imageUrls.size()));

    }

    private void initViews() {
        barTitle.setText(hotelName);
        updateCounter(imageIndex);
    }

    @OnClick(R.id.iv_actionbar_back)
    void finisi() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageshow);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        readIntentExtras();
        initViews();
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, imageUrls);
        viewPager.setAdapter(imagePagerAdapter);
        // The pager already starts at 0, so only a later index needs a move.
        if (imageIndex > 0) {
            viewPager.setCurrentItem(imageIndex);
        }
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
    }

    @Override
    protected void onDestroy() {

        // The list is emptied and dropped before super.onDestroy runs.
        if (imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }

        super.onDestroy();


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ImageShowActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ImageShowActivity");
        MobclickAgent.onResume(this);
    }
}
