/*
 * Opens the image viewer for one picture. It passes the adapter's context, picture list and hotel
 * name, read at click time, together with the index fixed at construction.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import com.caltetec.zkthotel.util.ActivityNavigator;

class HotelPicClickListener implements View.OnClickListener {
    final int position;
    final HotelHomePicAdapter theAdapter;

    HotelPicClickListener(HotelHomePicAdapter adapter, int index) {
        this.theAdapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startImageShowActivity(theAdapter.mContext, theAdapter.mDatas, position, theAdapter.HotelName);
    }
}
