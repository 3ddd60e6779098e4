package com.caltetec.zkthotel.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the progress dialog that WebActivity.onCreate opened once the page has loaded.
 */
class WebActivityWebViewClient extends WebViewClient {
    final WebActivity activity;

    WebActivityWebViewClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissProgressDialog();
    }
}
