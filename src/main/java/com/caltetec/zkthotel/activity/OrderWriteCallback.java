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
 * Handles every server response for the order page; paramInt is the request code that was passed
 * with the call.
 */
class OrderWriteCallback implements ApiResultListener {
    final OrderWriteActivity activity;

    OrderWriteCallback(OrderWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is touched once the page is finishing. Code 6 failures and empty messages close the
     * progress dialog without showing a red snackbar.
     */
    public void onFail(int paramInt, String paramString) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            if ((paramInt != 6) && (!TextUtils.isEmpty(paramString)))
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, paramString);
        }
    }

    public void onSuccess(int paramInt, String paramString) {
        JSONObject localJSONObject = null;
        // A late response for a closing page only closes the dialog, so no view or navigation work
        // happens after finish.
        if (this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            return;
        }
        Logger.i("OrderWriteActivity----myCallBack----- what: " + paramInt + "---result:" + paramString);
        switch (paramInt) {

            default:
                return;
            case 3:
                // A body that fails to parse is dropped without notice and leaves needVerifyCode
                // unchanged.
                try {
                    localJSONObject = JSONObject.parseObject(paramString);
                } catch (JSONException localJSONException) {
                }
                if (localJSONObject != null) {
                    String str = localJSONObject.getString("is_bad");
                    // An empty or missing is_bad also leaves needVerifyCode and code visibility as
                    // they were.
                    if (!TextUtils.isEmpty(str)) {
                        this.activity.needVerifyCode = str;
                        this.activity.updateCodeVisibility();
                        return;
                    }
                }
                return;
            case 16:
                this.activity.onProductLoaded(paramString);
                return;
            case 1:
                SnackBarUtils.makeSnackBarBlue(this.activity.ivActionBarBack, this.activity.getString(R.string.ordercheck_already_send));
                return;
            // One response feeds both red packages and coupons, in that order.
            case 2:
                this.activity.onRedPackagesLoaded(paramString);
                this.activity.onCouponLoaded(paramString);
                return;
            case 6:
                this.activity.onCouponLoaded(paramString);
                return;
            // A code 4 success leads straight into the actual order submission.
            case 4:
                this.activity.submitOrder();
                return;
            case 5:
                OrderSuccess orderSuccess = null;
                try {
                    orderSuccess = JSONObject.parseObject(paramString, OrderSuccess.class);
                } catch (JSONException localJSONException) {
                }
                if (orderSuccess != null) {
                    // The history record takes the values on screen when the response arrives, not
                    // at submit time.
                    HistoryOrder localHistoryOrder = new HistoryOrder();
                    localHistoryOrder.setOrder_name(this.activity.tvHotelType.getText().toString());
                    localHistoryOrder.setBreakfast(this.activity.tvBreakfast.getText().toString());
                    localHistoryOrder.setHotel_name(this.activity.hotelInfo.getHotel_name());
                    localHistoryOrder.setRooms(this.activity.tvHouseNumber.getText().toString());
                    localHistoryOrder.setCheckin(this.activity.checkIn);
                    localHistoryOrder.setCheckout(this.activity.checkOut);
                    String contactName = this.activity.etHousePersonName.getText().toString();
                    localHistoryOrder.setContact_mobile(this.activity.etPhoneNumber.getText().toString());
                    localHistoryOrder.setContact_name(contactName);
                    ActivityNavigator.startOrderDetailsActivity(this.activity, orderSuccess, localHistoryOrder);
                    // The order page closes after handing off, so Back from order details skips
                    // it.
                    this.activity.finish();
                    return;
                }
                // A body that doesn't parse as OrderSuccess keeps the user on this page with an
                // error.
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, this.activity.getString(R.string.order_cannot_be_processed));
                this.activity.dismissProgressDialog();
                return;
        }

    }
}
