/*
 * Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi.IWXAPI), an outside sign-in and
 * payment service that no registry serves and that cannot run here. Made by WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
