/*
 * Handles OrderDetailsActivity's API results, acting only on command 0x006: success closes the
 * dialogs and starts WeChat payment with the returned payload, and failure shows a fixed pay-fail
 * message.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.util.SnackBarUtils;

class OrderDetailsRequestCallback implements ApiResultListener {
    final OrderDetailsActivity activity;
    OrderDetailsRequestCallback(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }

    @Override
    public void onFail(int command, String msg) {
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog(); // 消失进度框
            // For 0x006 the fixed order_details_pay_fail text replaces the server message; other
            // commands show msg only when it is non-empty.
            if (0x006 == command) {
                SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, activity.getString(R.string.order_details_pay_fail));
            } else if (!TextUtils.isEmpty(msg)) {
                SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, msg);
            }
        }
    }

    @Override
    public void onSuccess(int command, String msg) {
        if (activity.isFinishing()) {
            activity.dismissProgressDialog();
        } else {
            Logger.i("OrderWriteActivity----myCallBack----- what: " + command + "---result:" + msg);
            switch (command) {
                case 0x006: // 调起支付获取成功
                    Logger.i("调起支付获取：" + msg);
                    activity.dismissProgressDialog();
                    // The progress dialog and the info popup are both closed before the payment
                    // payload in msg goes to launchWeixinPay.
                    activity.dismissInfoPopup();
                    activity.launchWeixinPay(msg);
                    break;
            }
        }
    }
}
