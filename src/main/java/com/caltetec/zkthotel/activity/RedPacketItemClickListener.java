/*
 * Opens a coupon's hotel: tapping a row reads that coupon's hotel_id and, unless it is -1, shows
 * progress and requests hotel details as command 0x002 through the activity's shared callback.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.api.ServerApi;

class RedPacketItemClickListener implements AdapterView.OnItemClickListener {
    final MyRedPacketActivity activity;
    RedPacketItemClickListener(MyRedPacketActivity myRedPacketActivity) {
        this.activity = myRedPacketActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int hotelId = activity.coupons.get(position).getHotel_id();
        if (-1 != hotelId) {
            activity.showProgressDialog();
            activity.pendingCall = ServerApi.getHotelDetail(hotelId, 0x002, activity.callback);
        }
    }
}
