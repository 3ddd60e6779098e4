/*
 * Runs ServerApi calls against the in-process API server and checks what each family of callback
 * hands to ApiResultListener. Each call gets a fresh Reply, which records one outcome and whose
 * await blocks until that outcome arrives. The steps depend on each other: the captcha code is
 * read back from ApiServer and used to log in. The token the login returns is then used for the
 * member calls and is the key that device registration writes under.
 */
package com.caltetec.zkthotel.api;

import com.alibaba.fastjson.JSONObject;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.AppTest;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.UserManager;

import org.junit.Test;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The protocol round trip: ServerApi, its callbacks and their parsers, to the stand-in server and back. */
public class ServerApiTest extends AppTest {

    static class Reply implements ApiResultListener {
        /**
         * A Boolean so that null means no answer yet, which is what await waits on.
         */
        Boolean success;
        int what;
        String text;

        @Override
        public void onSuccess(int what, String result) {
            this.success = true;
            this.what = what;
            this.text = result;
        }

        @Override
        public void onFail(int what, String message) {
            this.success = false;
            this.what = what;
            this.text = message;
        }

        Reply await() {
            waitUntil("the reply", () -> success != null);
            return this;
        }
    }

    @Test
    public void imageAddressesWithTheirOwnHostStayWhole() {
        assertEquals("https://img.example/a.png", ApiConstants.getImageUrl("https://img.example/a.png"));
        // A path without a host is appended to the image host in the zkt.img.url system property;
        // an address with its own host comes back unchanged.
        assertEquals(System.getProperty("zkt.img.url") + "img/a.png", ApiConstants.getImageUrl("img/a.png"));
    }

    @Test
    public void roundTrip() {
        BaseApplication app = BaseApplication.getIntstance();
        String mobile = newMobile();

        Reply r = new Reply();
        ServerApi.GetVerificationCode(mobile, "", 1, r);
        assertTrue(r.await().success);
        assertEquals(1, r.what);
        // The code the server generated for this mobile is read from it directly.
        String code = ApiServer.lastCaptcha(mobile);

        // raw family: a wrong code fails with the callback's own text, a right one gives the load-success text
        ServerApi.CheckCaptcha(mobile, "x", 2, r = new Reply());
        assertFalse(r.await().success);
        assertEquals(app.getString(R.string.api_message3), r.text);
        ServerApi.CheckCaptcha(mobile, code, 2, r = new Reply());
        assertTrue(r.await().success);
        assertEquals(app.getString(R.string.str_load_success), r.text);

        // login family: the server's error text is passed on; success carries the token
        ServerApi.Login(mobile, "x", "", 2, r = new Reply());
        assertFalse(r.await().success);
        assertEquals("验证码错误", r.text);
        ServerApi.Login(mobile, code, "", 2, r = new Reply());
        assertTrue(r.await().success);
        String token = r.text;
        // 32 lowercase hex digits; the token and mobile are then saved through UserManager for the
        // calls that follow.
        assertTrue(token.matches("[0-9a-f]{32}"));
        UserManager.saveToken(token);
        UserManager.saveMobile(mobile);

        ServerApi.GetUserInfo(4, token, mobile, r = new Reply());
        assertTrue(r.await().success);
        assertEquals(mobile, JSONObject.parseObject(r.text, UserInfo.class).getMobile());

        // generic family: the result passes through; a failure reply gives the callback's fixed text
        ServerApi.getHotelDetail(1001, 3, r = new Reply());
        assertTrue(r.await().success);
        assertEquals("1001", JSONObject.parseObject(r.text, HotelInfo.class).getHotel_id());
        ServerApi.getHotelDetail(9999, 3, r = new Reply());
        assertFalse(r.await().success);
        assertEquals("酒店信息获取失败", r.text);

        // city families
        ServerApi.getAvailableCities(1, r = new Reply());
        assertTrue(r.await().success);
        assertTrue(r.text.contains("杭州"));
        ServerApi.getAllCities(2, r = new Reply());
        assertTrue(r.await().success);
        // Cities come grouped under initial letters, so Z is one key.
        assertTrue(JSONObject.parseObject(r.text).containsKey("Z"));

        // device registration: the version key is written under the token, where MainActivity reads it
        ServerApi.deviceRegister();
        String key = "app_version_code-" + token;
        // deviceRegister takes no listener, so the test polls the preferences until the key
        // holding the token appears; its value must start with the version code and a dash.
        waitUntil("the device registration", () -> !PrefUtils.getStringData(app, key, "").isEmpty());
        assertTrue(PrefUtils.getStringData(app, key, "").startsWith(BaseApplication.getVersionCode() + "-"));
    }
}
