/*
 * Handles a tap on a room-type entry by casting the adapter's context to HotelHomeActivity, which
 * must be the host, and opening its popup for the captured product.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.bean.HotelProduct;

class HouseTypeClickListener implements View.OnClickListener {

    final HouseTypeParentAdapter adapter;
    final HotelProduct product;

    HouseTypeClickListener(HouseTypeParentAdapter adapter, HotelProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    public void onClick(View v) {//跳出房型介绍的popWindow
        ((HotelHomeActivity) (adapter.context)).initPopWindow(product);
    }
}
