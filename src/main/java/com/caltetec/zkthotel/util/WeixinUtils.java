package com.caltetec.zkthotel.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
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
     * 分享文字到微信. WeChat answers through wxapi.WXEntryActivity with the transaction
     * "WX_TRANSLATE_SHARE".
     */
    public static void shareToWx(Activity activity, String text) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ApiConstants.getWxAppId());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLongToast(activity, activity.getString(R.string.weixin_avilible));
            return;
        }
        api.registerApp(ApiConstants.getWxAppId());
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage(textObject);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "WX_TRANSLATE_SHARE";
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
