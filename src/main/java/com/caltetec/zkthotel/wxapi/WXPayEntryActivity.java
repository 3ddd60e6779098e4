/*
 * Shows the result of a payment in a dialog-style layout. onCreate binds the views, creates the
 * api and passes the starting intent to handleIntent, and onNewIntent does the same for later
 * intents. onResp maps the error code to a message shown in dialogContent. Clicking the confirm
 * view closes the activity, and incoming requests are ignored.
 */
package com.caltetec.zkthotel.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Bind(R.id.dialogContent)
    TextView dialogContent;

    private IWXAPI api;

    @OnClick(R.id.confirm)
    void confirm() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        // ButterKnife.bind runs before handleIntent so that dialogContent is already set by the
        // time onResp may write to it.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, ApiConstants.getWxAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent first keeps getIntent() matching the intent that is handled next.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("微信支付---onPayFinish, errCode = " + resp.errCode);
        String result;

        // -1 and any code not listed here show the same generic failure text.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            result = "支付成功";
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result = "支付操作取消，支付失败！";
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            result = "认证否决,支付失败";
        } else if (resp.errCode == -1) {
            result = "发生错误,支付失败";
        } else if (resp.errCode == -3) {
            result = "发送失败,支付失败";
        } else if (resp.errCode == -5) {
            result = "不支持错误,支付失败";
        } else {
            result = "发生错误,支付失败";
        }
        dialogContent.setText(result);
    }
}
