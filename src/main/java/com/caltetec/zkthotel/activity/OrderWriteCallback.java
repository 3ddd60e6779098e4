/*
 * Applies the order-writing screen's server responses to OrderWriteActivity, choosing by request
 * code whether to update fields, show a notice or move on. Both callbacks check isFinishing first,
 * but they treat a closing screen differently. A fastjson parse error is swallowed and handled
 * like a null result. A successful order (code 5) builds a HistoryOrder from the form and opens
 * the order details screen, then finishes.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.bean.OrderSuccess;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;

/**
 * Handles every server response for the order page; what is the request code that was passed
 * with the call.
 */
class OrderWriteCallback implements ApiResultListener {
    final OrderWriteActivity activity;

    OrderWriteCallback(OrderWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures close the progress dialog only while the activity is not finishing; a finishing
     * activity gets no calls at all here.
     */
    public void onFail(int what, String errorMessage) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            // Code 6 failures and empty messages are not shown. Every other failure shows the
            // server text in a red snackbar attached to the back icon's view.
            if ((what != 6) && (!TextUtils.isEmpty(errorMessage)))
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, errorMessage);
        }
    }

    public void onSuccess(int what, String result) {
        JSONObject jsonObject = null;
        // Unlike onFail, a finishing activity still has its progress dialog dismissed before
        // returning.
        if (this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            return;
        }
        Logger.i("OrderWriteActivity----myCallBack----- what: " + what + "---result:" + result);
        switch (what) {

            // Unknown request codes return without touching the progress dialog.
            default:
                return;
            // Code 3: a non-empty is_bad value is stored in needVerifyCode and then
            // updateCodeVisibility is called. An unparseable body or a missing value changes
            // nothing.
            case 3:
                try {
                    jsonObject = JSONObject.parseObject(result);
                } catch (JSONException e) {
                }
                if (jsonObject != null) {
                    String isBad = jsonObject.getString("is_bad");
                    if (!TextUtils.isEmpty(isBad)) {
                        this.activity.needVerifyCode = isBad;
                        this.activity.updateCodeVisibility();
                        return;
                    }
                }
                return;
            case 16:
                this.activity.onProductLoaded(result);
                return;
            case 1:
                SnackBarUtils.makeSnackBarBlue(this.activity.ivActionBarBack, this.activity.getString(R.string.ordercheck_already_send));
                return;
            // Code 2 passes the same body to the red-package handler and then to the coupon
            // handler; code 6 below feeds only the coupon handler.
            case 2:
                this.activity.onRedPackagesLoaded(result);
                this.activity.onCouponLoaded(result);
                return;
            case 6:
                this.activity.onCouponLoaded(result);
                return;
            // Code 4 chains straight into submitOrder, so that request has to succeed before the
            // order is submitted.
            case 4:
                this.activity.submitOrder();
                return;
            // Code 5: a parsed OrderSuccess builds a HistoryOrder and opens the order details.
            case 5:
                OrderSuccess orderSuccess = null;
                try {
                    orderSuccess = JSONObject.parseObject(result, OrderSuccess.class);
                } catch (JSONException e) {
                }
                if (orderSuccess != null) {
                    HistoryOrder historyOrder = new HistoryOrder();
                    // Room type, breakfast, room count and the contact fields are read from what
                    // the form's views show at this moment. Hotel name and dates come from
                    // activity fields.
                    historyOrder.setOrder_name(this.activity.tvHotelType.getText().toString());
                    historyOrder.setBreakfast(this.activity.tvBreakfast.getText().toString());
                    historyOrder.setHotel_name(this.activity.hotelInfo.getHotel_name());
                    historyOrder.setRooms(this.activity.tvHouseNumber.getText().toString());
                    historyOrder.setCheckin(this.activity.checkIn);
                    historyOrder.setCheckout(this.activity.checkOut);
                    String contactName = this.activity.etHousePersonName.getText().toString();
                    historyOrder.setContact_mobile(this.activity.etPhoneNumber.getText().toString());
                    historyOrder.setContact_name(contactName);
                    ActivityNavigator.startOrderDetailsActivity(this.activity, orderSuccess, historyOrder);
                    // Finishing after the navigation call removes this form from the back stack.
                    this.activity.finish();
                    return;
                }
                // A null or unreadable order body shows order_cannot_be_processed in red and
                // closes the progress dialog, leaving the form open for another try.
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, this.activity.getString(R.string.order_cannot_be_processed));
                this.activity.dismissProgressDialog();
                return;
        }

    }
}
