/*
 * Robolectric tests of the user-centre tab in MainActivity: every test logs in, and most switch to
 * the tab through userCentre before checking what its rows show or start. The first two plant a
 * stale UserInfo with UserManager.saveUserInfo, so the screen must first show the cached profile
 * and only replace it with the logged-in member's after a resume. The rest click rows and check
 * the started intent, toast or text. One of them turns the WeChat installed flag on through a
 * static call, so the @After method turns it off before the next test.
 */
package com.caltetec.zkthotel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.caltetec.zkthotel.activity.AboutActivity;
import com.caltetec.zkthotel.activity.FeedbackActivity;
import com.caltetec.zkthotel.activity.HistoryOrdersActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.ModifyInfoActivity;
import com.caltetec.zkthotel.activity.MyRedPacketActivity;
import com.caltetec.zkthotel.activity.SettingActivity;
import com.caltetec.zkthotel.activity.WaitOrderActivity;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.UserManager;
import com.caltetec.zkthotel.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCentreTest extends AppTest {

    @After
    public void uninstallWeChat() {
        WXAPIFactory.setWXAppInstalled(false);
    }

    @Test
    public void profileShowsTheCachedMemberAndRefreshesOnResume() {
        MainActivity main = login();
        // Kept before the cache is overwritten: the member the login loaded is what the resume
        // must bring back.
        UserInfo member = UserManager.getUserInfo();
        UserInfo stale = new UserInfo();
        stale.setMember_name("旧名字");
        stale.setMobile("13000000000");
        // Placeholder name and number go into the cache, so the tab's first paint from the cache
        // can be told apart from the refreshed member.
        UserManager.saveUserInfo(stale);
        userCentre(main);
        waitForText(main, "旧名字");
        waitForText(main, "13000000000");

        // After the resume, the logged-in member's name and mobile must be on screen and back in
        // UserManager's cache, replacing the stale ones.
        resume(main);
        waitForText(main, member.getMember_name());
        waitForText(main, member.getMobile());
        assertEquals(member.getMember_name(), UserManager.getUserInfo().getMember_name());
    }

    @Test
    public void aViewMadeAgainStillRefreshesOnResume() {
        MainActivity main = login();
        UserInfo member = UserManager.getUserInfo();
        userCentre(main);
        UserInfo stale = new UserInfo();
        stale.setMember_name("旧名字");
        stale.setMobile("13000000000");
        // Unlike the first test, the stale profile is saved only after the tab is showing, so only
        // a rebuilt view can display it.
        UserManager.saveUserInfo(stale);
        Fragment centre = main.getFragmentManager().findFragmentById(R.id.lay_content);
        // Detach then attach with commitNow destroys and recreates the fragment's view at once.
        // The stale name proves the new view read the cache, and the resume then checks that the
        // recreated view still gets refreshed.
        main.getFragmentManager().beginTransaction().detach(centre).commitNow();
        main.getFragmentManager().beginTransaction().attach(centre).commitNow();
        waitForText(main, "旧名字");

        resume(main);
        waitForText(main, member.getMember_name());
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = login();
        // rows and screens are parallel lists: rows[i] must open screens.get(i), so a new row
        // needs its screen at the same index.
        int[] rows = {R.id.rl_editor_userinfo, R.id.rl_wait_orders, R.id.rl_history_orders, R.id.rl_my_red_packed,
                R.id.rl_setting, R.id.setting_about_use, R.id.rl_umeng_feedback};
        List<Class<? extends Activity>> screens = Arrays.asList(ModifyInfoActivity.class, WaitOrderActivity.class,
                HistoryOrdersActivity.class, MyRedPacketActivity.class, SettingActivity.class, AboutActivity.class, FeedbackActivity.class);
        for (int i = 0; i < rows.length; i++) {
            fromUserCentre(main, rows[i], screens.get(i));
        }
    }

    @Test
    public void feedbackAndUpdateRowsShowTheirTitlesAndTheUpdateChecksOnlyOnline() {
        MainActivity main = login();
        userCentre(main);
        // The update row shows the version name after a V and a space.
        waitForText(main, "V " + BaseApplication.getVersionName());
        assertTrue(texts(main.findViewById(R.id.rl_umeng_feedback)).contains("意见反馈"));
        assertTrue(texts(main.findViewById(R.id.rl_umeng_update)).contains("检查更新"));
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline click.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the update click must stop at network_unavailable. Once the
        // network is back, the same click reports that no newer version exists.
        shadowOf(network).setActiveNetworkInfo(null);
        main.findViewById(R.id.rl_umeng_update).performClick();
        waitForText(main, string(R.string.network_unavailable));
        shadowOf(network).setActiveNetworkInfo(online);
        main.findViewById(R.id.rl_umeng_update).performClick();
        waitForText(main, string(R.string.version_update_check_no));
    }

    @Test
    public void rateRowOpensTheMarket() {
        MainActivity main = login();
        userCentre(main);
        main.findViewById(R.id.rl_good_marker).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.hotelapp", market.getDataString());

        // With checkActivities(true), Robolectric's startActivity throws when no activity matches
        // the intent, so this second click takes the no-market path and must show
        // market_unavailable.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_good_marker).performClick();
        waitForText(main, string(R.string.market_unavailable));
    }

    @Test
    public void shareRowSharesThroughWeChatWhenInstalled() {
        MainActivity main = login();
        userCentre(main);
        // With WeChat not installed, the click only toasts weixin_avilible. Once installed, the
        // click starts WXEntryActivity, and launching that intent gives the 分享成功 toast.
        main.findViewById(R.id.rl_wx_share).performClick();
        assertEquals(string(R.string.weixin_avilible), ShadowToast.getTextOfLatestToast());

        WXAPIFactory.setWXAppInstalled(true);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_wx_share).performClick();
        launch(WXEntryActivity.class, started(main, WXEntryActivity.class));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the user-centre tab and waits until its bar title is on screen, so callers can find
     * the tab's views right after.
     */
    private static void userCentre(MainActivity main) {
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        waitUntil("the user centre", () -> texts(main).contains(string(R.string.bar_title_user_centre)));
    }
}
