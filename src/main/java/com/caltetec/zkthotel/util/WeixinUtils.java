package com.caltetec.zkthotel.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

/**
 * 微信相关：是否安装、是否支持API、打开公众号、分享文字
 */
public class WeixinUtils {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * 是否安装了微信客户端
     */
    public static boolean isWeixinAvilible() {
        try {
            BaseApplication.getIntstance().getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 微信客户端是否支持API（支付）
     */
    public static boolean isWxAppSupportAPI(IWXAPI api) {
        return api.isWXAppSupportAPI();
    }

    /**
     * The public account id goes to the clipboard, to be pasted into WeChat's search, and WeChat
     * is opened.
     */
    public static void openWXToPublishNumber(Activity activity, String publicNumber) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("WeixinPublicNumber", publicNumber));
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WEIXIN_PACKAGE);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 分享文字到微信
     */
    public static void shareToWx(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WEIXIN_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showLongToast(activity, activity.getString(R.string.weixin_avilible));
            return;
        }
        activity.startActivity(intent);
    }
}
