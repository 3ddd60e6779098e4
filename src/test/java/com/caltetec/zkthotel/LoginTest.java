/*
 * Exercises the login screen against the local API server: requesting an SMS code and its
 * countdown, logging in by SMS and by WeChat, and the messages shown for bad input, a wrong code,
 * a refused WeChat login and no network. Tests that turn on the WeChat flags rely on the
 * after-hook to turn them off, so later tests start with WeChat absent.
 */
package com.caltetec.zkthotel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.LoginActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.UserManager;
import com.caltetec.zkthotel.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * The flags are set through static calls, so they are cleared after every test to keep the
     * next test starting without WeChat.
     */
    @After
    public void uninstallWeChat() {
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.setWXAppSupportAPI(false);
    }

    @Test
    public void getCodeSendsTheSmsAndCountsDown() {
        String mobile = newMobile();
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(mobile);
        Button getCode = login.findViewById(R.id.btn_get_code);
        getCode.performClick();
        waitForText(login, string(R.string.toast_get_mobile_code_success));
        // The server records the code it sent for each number, so a non-null entry proves the
        // request reached it.
        assertNotNull(ApiServer.lastCaptcha(mobile));
        // The pattern accepts 0 to 59 seconds, e.g. "59秒之后重新发送", so any tick under a minute
        // passes; the button stays unclickable meanwhile.
        waitUntil("the countdown", () -> getCode.getText().toString().matches("[1-5]?[0-9]秒之后重新发送"));
        assertFalse(getCode.isClickable());
    }

    @Test
    public void smsLoginSavesTheMemberAndOpensMain() {
        login();
        assertFalse(UserManager.getToken().isEmpty());
        UserInfo member = UserManager.getUserInfo();
        assertEquals(UserManager.getMobile(), member.getMobile());
        // The default name is the prefix plus the mobile from index 7, so 13912345678 gives its
        // last four digits, 5678.
        assertEquals("会员" + member.getMobile().substring(7), member.getMember_name());
    }

    @Test
    public void weChatLoginOpensMainForTheWeChatMember() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.iv_login_wx).performClick();
        // Without the install flags the tap only shows the not-installed message.
        waitForText(login, string(R.string.wechat_not_installed));

        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setWXAppSupportAPI(true);
        login.findViewById(R.id.iv_login_wx).performClick();
        launch(WXEntryActivity.class, started(login, WXEntryActivity.class));
        // Pausing and resuming the login screen is what makes it act on the WeChat result and
        // start the main screen.
        controller.pause().resume();
        launch(MainActivity.class, started(login, MainActivity.class));
        assertFalse(UserManager.getToken().isEmpty());
        assertTrue(UserManager.getUserInfo().getMember_name().startsWith("微信用户"));
    }

    /** A WeChat login the server refuses is not sent again each time the screen comes back. */
    @Test
    public void aRefusedWeChatLoginIsNotResentOnResume() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setWXAppSupportAPI(true);
        login.findViewById(R.id.iv_login_wx).performClick();
        launch(WXEntryActivity.class, started(login, WXEntryActivity.class));
        // Replaces the saved WeChat code so the server refuses the login that the next resume
        // sends.
        UserManager.saveWXCode("");
        controller.pause().resume();
        waitForText(login, "微信授权失败");
        // The pending call is read by reflection; after a second resume the field must hold the
        // same object, so no new request was made.
        Field call = LoginActivity.class.getDeclaredField("wxLoginCall");
        call.setAccessible(true);
        Object sent = call.get(login);
        controller.pause().resume();
        assertSame(sent, call.get(login));
    }

    @Test
    public void badInputWrongCodeAndNoNetworkAreRefused() {
        LoginActivity login = launch(LoginActivity.class);
        TextView phone = login.findViewById(R.id.et_phone_number), code = login.findViewById(R.id.et_verifiable_code);
        tapAndSee(login, R.id.btn_get_code, string(R.string.phone_number_can_not_be_blank));
        phone.setText("1390000");
        tapAndSee(login, R.id.btn_get_code, string(R.string.phone_number_format_is_incorrect));
        // On login the code check runs before the phone-format check: with a short phone and no
        // code, the code message shows first.
        tapAndSee(login, R.id.tv_login, string(R.string.verification_code_can_not_be_empty));
        code.setText("123456");
        tapAndSee(login, R.id.tv_login, string(R.string.phone_number_format_is_incorrect));

        String mobile = newMobile();
        phone.setText(mobile);
        ConnectivityManager network = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network both buttons stop before any request, so no code is recorded for
        // the new number.
        shadowOf(network).setActiveNetworkInfo(null);
        tapAndSee(login, R.id.btn_get_code, string(R.string.no_network_please_examine));
        tapAndSee(login, R.id.tv_login, string(R.string.no_network_please_examine));
        assertNull(ApiServer.lastCaptcha(mobile));

        shadowOf(network).setActiveNetworkInfo(online);
        // Back online, the made-up code reaches the server, which refuses it, and no token is
        // stored.
        tapAndSee(login, R.id.tv_login, "验证码错误");
        assertTrue(UserManager.getToken().isEmpty());
    }

    /** Taps the view and waits for one more snackbar with the text. */
    private static void tapAndSee(LoginActivity login, int id, String text) {
        // Idling first lets pending messages settle, and counting before the tap means an
        // identical message already on screen cannot satisfy the wait.
        shadowOf(Looper.getMainLooper()).idle();
        int before = Collections.frequency(texts(login), text);
        login.findViewById(id).performClick();
        waitUntil("'" + text + "'", () -> Collections.frequency(texts(login), text) == before + 1);
    }
}
