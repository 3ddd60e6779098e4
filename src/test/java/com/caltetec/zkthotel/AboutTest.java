/*
 * Robolectric tests of the About screen, each reached by logging in and tapping the About row in
 * the user centre through AppTest helpers. They check the version text, the rate row's market
 * intent and its message when no activity can handle that intent, and the WeChat row's message
 * without the app. They also check the WeChat row's copy-and-launch behaviour once the app is
 * installed, and that the feedback row starts FeedbackActivity.
 */
package com.caltetec.zkthotel;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.caltetec.zkthotel.activity.AboutActivity;
import com.caltetec.zkthotel.activity.FeedbackActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTest {

    @Test
    public void showsTheVersion() {
        AboutActivity about = fromUserCentre(R.id.setting_about_use, AboutActivity.class);
        assertTrue(texts(about).contains("版本号：1.0"));
    }

    @Test
    public void rateOpensTheMarketPage() {
        AboutActivity about = fromUserCentre(R.id.setting_about_use, AboutActivity.class);
        about.findViewById(R.id.ll_zan).performClick();
        Intent market = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.hotelapp"), market.getData());

        // checkActivities(true) makes startActivity fail for intents that no installed activity
        // resolves, so the second tap has to show the market-unavailable message instead of
        // starting the market.
        shadowOf(about.getApplication()).checkActivities(true);
        // Runs the work the first tap left posted on the main thread before tapping again.
        shadowOf(Looper.getMainLooper()).idle();
        about.findViewById(R.id.ll_zan).performClick();
        waitForText(about, string(R.string.market_unavailable));
    }

    @Test
    public void weChatAccountNeedsWeChatInstalled() {
        AboutActivity about = fromUserCentre(R.id.setting_about_use, AboutActivity.class);
        about.findViewById(R.id.ll_attention_wx).performClick();
        waitForText(about, string(R.string.weixin_avilible));

        // Once the app is installed, the same tap should copy the account id to the clipboard and
        // launch the WeChat package.
        installWeChat(about.getPackageManager());
        about.findViewById(R.id.ll_attention_wx).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YOUR_WECHAT_PUBLIC_ACCOUNT_ID", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(about).getNextStartedActivity().getComponent().getPackageName());
    }

    /** WeChat installed, with its launcher screen. */
    static void installWeChat(PackageManager packageManager) {
        // Registers the package and a launcher ResolveInfo for a MAIN/LAUNCHER intent limited to
        // that package, so a launch intent for it resolves to the named activity.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(packageManager).installPackage(weChat);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(packageManager).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
    }

    @Test
    public void feedbackOpensTheFeedbackScreen() {
        AboutActivity about = fromUserCentre(R.id.setting_about_use, AboutActivity.class);
        about.findViewById(R.id.ll_feedback).performClick();
        // The started intent is handed to launch so the feedback screen is actually built, and the
        // test fails if it cannot be created.
        launch(FeedbackActivity.class, started(about, FeedbackActivity.class));
    }
}
