/*
 * Robolectric tests of WXEntryActivity, with WeChat set to installed and API-supporting before
 * each test and reset after. One test follows a WeChat sign-in from the login screen's WeChat
 * button through the callback activity, which must finish with 成功授权, on to MainActivity. The other
 * opens the callback from the user centre's share row.
 */
package com.caltetec.zkthotel;

import com.caltetec.zkthotel.activity.LoginActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WXEntryTest extends AppTest {

    @Before
    public void installWeChat() {
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setWXAppSupportAPI(true);
    }

    @After
    public void uninstallWeChat() {
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.setWXAppSupportAPI(false);
    }

    @Test
    public void signInAnswerLogsIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.iv_login_wx).performClick();
        WXEntryActivity entry = launch(WXEntryActivity.class, started(login, WXEntryActivity.class));
        assertTrue(entry.isFinishing());
        assertEquals("成功授权", ShadowToast.getTextOfLatestToast());

        // Only after the login screen is paused and resumed is it expected to have started
        // MainActivity.
        controller.pause().resume();
        launch(MainActivity.class, started(login, MainActivity.class));
    }

    @Test
    public void shareAnswerSaysShared() {
        WXEntryActivity entry = fromUserCentre(R.id.rl_wx_share, WXEntryActivity.class);
        assertTrue(entry.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
