/*
 * Robolectric test of a pushed notification opening WebActivity. JPushInterface.openNotification
 * takes an intent URI, and the activity it starts is launched. The test checks the loaded address,
 * the 消息 title, and that the loading dialog shows until the page finishes.
 */
package com.caltetec.zkthotel;

import android.app.Application;
import android.webkit.WebView;

import com.caltetec.zkthotel.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTest {

    /** A pushed notification that opens a link, given without its scheme. */
    static final String PUSH = "intent:#Intent;component=com.caltetec.zkthotel/.activity.WebActivity;"
            + "S.WebActivityUrl=www.example.com/news;end";

    @Test
    public void pushedLinkOpensInTheWebView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(JPushInterface.openNotification(app, PUSH));
        WebActivity web = launch(WebActivity.class, shadowOf(app).getNextStartedActivity());
        WebView view = (WebView) web.findViewById(R.id.webView);
        assertEquals("http://www.example.com/news", shadowOf(view).getLastLoadedUrl());
        assertTrue(texts(web).contains("消息"));
        assertTrue(dialog().isShowing());

        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertFalse(dialog().isShowing());

        resume(web);
        // The resume must have paused the WebView without reloading the page.
        assertTrue(shadowOf(view).wasOnPauseCalled());
        assertEquals(0, shadowOf(view).getReloadInvocations());
    }
}
