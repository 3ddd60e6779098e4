/*
 * Shows a pushed message link in a WebView. onCreate shows the progress dialog and reads the url
 * extra, adding a scheme if it has none. It then sets the title bar and configures and loads the
 * page. The WebView follows the activity's pause, resume and destroy calls, and analytics page
 * timing starts and stops alongside them.
 */
package com.caltetec.zkthotel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;

public class WebActivity extends BaseActivity {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.webView)
    WebView webView;

    //推送来的消息链接
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this);
        showProgressDialog();

        //从intent中读出url
        readUrlFromIntent();
        //初始化标题栏
        initTitle();
        //初始化Web视图
        initWebView();
    }

    //-------------------------------------------------------------------//

    /**
     * 从intent中读出url
     */
    private void readUrlFromIntent() {
        url = getIntent().getStringExtra("WebActivityUrl");
        Logger.i("推送过来的URL：" + url);

        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
    }
    /**
     * 初始化标题栏
     */
    private void initTitle() {
        barTitle.setText("消息");
    }

    /**
     * 初始化Web视图
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //获取网页设置对象
        WebSettings settings = webView.getSettings();
        //启用javascript
        settings.setJavaScriptEnabled(true);
        //关闭文件访问
        settings.setAllowFileAccess(false);
        //设置编码
        settings.setDefaultTextEncodingName("UTF-8");
        //设置渲染优先级为高
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置是否使用缓存(跟随网络状况来缓存)
        if (NetworkUtils.isNetworkConnected(this)) {
            // The cache mode is chosen once, at load time. Online, the normal cache rules apply.
            // Offline, cached copies are used even if expired, and the network is tried only when
            // no copy exists.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //加载页面
        webView.loadUrl(url);
        webView.setWebViewClient(new WebActivityWebViewClient(this));
    }

    //-------------------------------------------------------------------//

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除资源
        webView.destroy();
        // The field is nulled right after destroy, so nothing may touch webView after onDestroy.
        webView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity suspends its page processing while the activity is
        // hidden; onResume resumes it.
        webView.onPause();
        //页面计时结束
        MobclickAgent.onPageEnd("WebActivity");
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        //页面计时开始
        MobclickAgent.onPageStart("WebActivity");
        //统计时长
        MobclickAgent.onResume(this);
    }


    /*****************************************************************
     *******************************事件监听*************************
     *****************************************************************/

    @OnClick(R.id.iv_actionBar_back)
    void finisi() {
        // The back view's click reaches this method through the listener that
        // WebActivity$$ViewBinder attaches.
        finish();
    }

}
