/*
 * Processes MyRedPacketActivity's API results. Command 0x001 parses the coupon list into the
 * activity's coupons field and displays it. Command 0x002 parses hotel details and opens the hotel
 * home screen. The item click listener indexes that same coupons list by row position, and 0x002
 * answers the request it sends.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.UserCoupon;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;

class RedPacketRequestCallback implements ApiResultListener {
    final MyRedPacketActivity activity;
    RedPacketRequestCallback(MyRedPacketActivity myRedPacketActivity) {
        this.activity = myRedPacketActivity;
    }

    @Override
    public void onFail(int command, String msg) {
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog(); // 消失进度框
            if (!TextUtils.isEmpty(msg)) {
                Logger.d("onFail:" + msg);
                SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, msg);
            }
        }
    }

    @Override
    public void onSuccess(int command, String msg) {
        // For a finishing activity, success only closes the progress dialog and neither command is
        // processed.
        if (activity.isFinishing()) {
            activity.dismissProgressDialog();
        } else {
            Logger.i("MyRedPacketActivity----myCallBack----- what: " + command + "---result:" + msg);
            switch (command) {
                case 0x001: // 红包获取成功
                    try {
                        // If parsing throws, coupons keeps its earlier value and showCoupons()
                        // still runs with it.
                        activity.coupons = JSONArray.parseArray(msg, UserCoupon.class);
                    } catch (JSONException e) {
                        Logger.e("JSONException：" + e.toString());
                    }
                    activity.showCoupons();
                    break;
                case 0x002: // 酒店信息获取成功
                    HotelInfo hotelInfo = null;
                    try {
                        hotelInfo = JSONObject.parseObject(msg, HotelInfo.class);
                    } catch (JSONException e) {
                    }
                    // A swallowed parse error leaves hotelInfo null and shows the hotel-info error
                    // instead; the progress dialog is closed in either case.
                    if (null != hotelInfo) {
                        ActivityNavigator.startHotelHomeActivity(activity.context, hotelInfo);
                    } else {
                        SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, activity.getString(R.string.my_red_packet_hotel_info_error));
                    }
                    activity.dismissProgressDialog();
                    break;
            }
        }
    }
}
