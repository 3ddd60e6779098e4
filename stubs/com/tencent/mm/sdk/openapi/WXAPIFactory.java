/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi.WXAPIFactory), an outside
 * sign-in and payment service that no registry serves and that cannot run here. Its settings say
 * whether the WeChat app is installed and supports the API (both false unless a test sets them) and
 * how a payment ends (unpaid, ERR_USER_CANCEL, unless a test's own call sets another code).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {

    static volatile boolean sAppInstalled;
    static volatile boolean sAppSupportAPI;
    static volatile int sPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context);
    }

    /** Setting: whether the WeChat app is installed. */
    public static void setWXAppInstalled(boolean installed) {
        sAppInstalled = installed;
    }

    /** Setting: whether the installed WeChat app supports the API. */
    public static void setWXAppSupportAPI(boolean supported) {
        sAppSupportAPI = supported;
    }

    /** Setting: the errCode of every later pay answer; 0 (ERR_OK) means paid. */
    public static void setPayErrCode(int errCode) {
        sPayErrCode = errCode;
    }
}
