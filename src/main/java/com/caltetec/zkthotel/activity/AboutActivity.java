/*
 * About screen. onCreate sets the layout, binds views, colours the status bar and fills the title
 * and version text. Three rows open the store listing, open the public account through
 * WeixinUtils, or start the feedback screen. onResume and onPause report page start and end to
 * MobclickAgent. ButterKnife.bind must come before initViews, which writes to the bound fields.
 */
package com.caltetec.zkthotel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.WeixinUtils;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and nulled by unbind. It is also the anchor view for
     * every snackbar on this screen.
     */
    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.tv_version_name)
    TextView tvVersionName;

    /**
     * 初始化视图
     */
    private void initViews() {
        //设置标题
        barTitle.setText(R.string.title_about);
        //设置版本号
        tvVersionName.setText("版本号：" + BaseApplication.getVersionName());
    }

    @OnClick(R.id.iv_actionBar_back)
    void backFinish() {
        finish();
    }

    @OnClick(R.id.ll_zan)
    void ll_zan() {
        // Opens the store listing for this package id through the market: scheme. Without an app
        // store a snackbar says so.
        Uri uri = Uri.parse("market://details?id=" + "com.example.hotelapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.market_unavailable));
        }
    }

    @OnClick(R.id.ll_attention_wx)
    void ll_attention_wx() {
        //到公众号
        boolean avilible = WeixinUtils.isWeixinAvilible();
        // When WeixinUtils reports the app as unavailable, only a blue snackbar appears and
        // nothing is opened.
        if (avilible) {//安装就打开
            WeixinUtils.openWXToPublishNumber(AboutActivity.this, "YOUR_WECHAT_PUBLIC_ACCOUNT_ID");
        }else {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.weixin_avilible));
        }

    }

    @OnClick(R.id.ll_feedback)
    void ll_feedback() {
        ActivityNavigator.startFeedBackActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        //设置沉浸式状态栏颜色
        StatusBarUtils.setStatusBarColor(this);
        // initViews runs last because it writes to barTitle and tvVersionName, which stay null
        // until bind has run.
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name here must match the one given to onPageStart in onResume so that start and
        // end pair up as one page visit.
        MobclickAgent.onPageEnd("AboutActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AboutActivity");
        MobclickAgent.onResume(this);
    }
}
