/*
 * On a picture tap, collects the URL of every image in the adapter's list in order, then opens the
 * image viewer at the tapped position with the hotel name.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import com.caltetec.zkthotel.util.ActivityNavigator;

import java.util.ArrayList;

class PicClickListener implements View.OnClickListener {

    final HouseDetailsPicAdapter adapter;
    final int position;

    PicClickListener(HouseDetailsPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Rebuilt on each tap, so it reflects the adapter's images at that moment.
        ArrayList<String> netImgList = new ArrayList<>();
        for (int i = 0; i < adapter.images.size(); i++) {
            netImgList.add(adapter.images.get(i).getUrl());
        }
        ActivityNavigator.startImageShowActivity(adapter.mContext, netImgList, position, adapter.hotelName);
    }
}
