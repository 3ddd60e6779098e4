/*
 * Part of the WeChat SDK stand-in (com.tencent.mm.sdk.openapi), an outside sign-in and payment service
 * that no registry serves and that cannot run here. While the setting says WeChat is installed,
 * sendReq plays the WeChat app: it starts the app's <package>.wxapi.WXEntryActivity with a sign-in
 * answer (a new authorization code) or a share answer (shared), or <package>.wxapi.WXPayEntryActivity
 * with a pay answer. handleIntent turns such an intent into a SendAuth.Resp, a SendMessageToWX.Resp or
 * a PayResp and calls the handler at once.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

final class WXApiImpl implements IWXAPI {

    private static final String EXTRA_COMMAND = "wxapi_command";
    private static final String EXTRA_TRANSACTION = "wxapi_transaction";
    private static final String EXTRA_CODE = "wxapi_auth_code";
    private static final String COMMAND_AUTH = "auth";
    private static final String COMMAND_PAY = "pay";
    private static final String COMMAND_SHARE = "share";

    private final Context mContext;

    WXApiImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return WXAPIFactory.sAppInstalled;
    }

    @Override
    public boolean isWXAppInstalled() {
        return WXAPIFactory.sAppInstalled;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return WXAPIFactory.sAppInstalled && WXAPIFactory.sAppSupportAPI;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!WXAPIFactory.sAppInstalled) {
            return false;
        }
        String packageName = mContext.getPackageName();
        Intent intent = new Intent();
        if (req instanceof SendAuth.Req) {
            intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
            intent.putExtra(EXTRA_COMMAND, COMMAND_AUTH);
            intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
        } else if (req instanceof SendMessageToWX.Req) {
            intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
            intent.putExtra(EXTRA_COMMAND, COMMAND_SHARE);
        } else if (req instanceof PayReq) {
            intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_COMMAND, COMMAND_PAY);
        } else {
            return false;
        }
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        String command = intent.getStringExtra(EXTRA_COMMAND);
        BaseResp resp;
        if (COMMAND_AUTH.equals(command)) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(EXTRA_CODE);
            auth.errCode = auth.code != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_AUTH_DENIED;
            resp = auth;
        } else if (COMMAND_SHARE.equals(command)) {
            resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } else if (COMMAND_PAY.equals(command)) {
            resp = new PayResp();
            resp.errCode = WXAPIFactory.sPayErrCode;
        } else {
            return false;
        }
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
