/*
 * Receives IWXAPI callbacks in a short-lived activity. onCreate and onNewIntent pass the intent to
 * handleIntent with this activity as the handler and then call finish, so the activity does not
 * stay on screen. onResp stores under IS_WXLOGIN whether the result was ERR_OK and shows a toast.
 * When a successful response's transaction is WX_TRANSLATE_LOGIN, it also saves the returned
 * authorization code through UserManager.
 */
package com.caltetec.zkthotel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.maning.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.util.ToastUtils;
import com.caltetec.zkthotel.util.UserManager;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this instance, so it relies on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, ApiConstants.getWxAppId(), false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest intent before that intent is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    //微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.e("onReq<------------------------------");
        finish();
    }

    //发送到微信请求的响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        Logger.e("onResp<------------------------------");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                PrefUtils.saveBooleanData(this, "IS_WXLOGIN", true);
                Logger.i("微信回调transaction：" + resp.transaction);
                Logger.i("微信回调openId：" + resp.openId);
                Logger.i("微信回调errCode：" + resp.errCode);
                Logger.i("微信回调errStr：" + resp.errStr);
                // The transaction string decides the branch; an ERR_OK with any other or a null
                // transaction only sets the flag and logs.
                if ("WX_TRANSLATE_SHARE".equals(resp.transaction)) {
                    ToastUtils.showShortToast("分享成功");
                } else if ("WX_TRANSLATE_LOGIN".equals(resp.transaction)) {
                    // 用户同意
                    String code = ((SendAuth.Resp) resp).code;
                    // 授权码属于敏感信息，不写入日志
                    Logger.i("微信回调code：***");
                    ToastUtils.showShortToast("成功授权");
                    //保存微信code
                    UserManager.saveWXCode(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                PrefUtils.saveBooleanData(this, "IS_WXLOGIN", false);
                ToastUtils.showShortToast("取消操作");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                PrefUtils.saveBooleanData(this, "IS_WXLOGIN", false);
                ToastUtils.showShortToast("拒绝授权");
                break;
            // Every code other than ERR_OK clears IS_WXLOGIN, so the flag is true only after the
            // latest ERR_OK.
            default:
                ToastUtils.showShortToast("返回");
                PrefUtils.saveBooleanData(this, "IS_WXLOGIN", false);
                break;
        }
    }

}
