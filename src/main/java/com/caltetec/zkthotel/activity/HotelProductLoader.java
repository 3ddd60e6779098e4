/*
 * Parses room products for HotelHomeActivity and keeps only the available ones in the activity's
 * productList. It then always posts HotelProductShowTask, which shows the list or the no-house
 * view.
 */
package com.caltetec.zkthotel.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelProduct;

import java.util.ArrayList;
import java.util.List;

class HotelProductLoader implements Runnable {
    final HotelHomeActivity activity;
    final String json;

    HotelProductLoader(HotelHomeActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        // Stays null if parsing throws. An empty or unparsable reply then leaves
        // activity.productList as it was, and the show task judges by that list.
        List<HotelProduct> productList = null;
        try {
            productList = JSONArray.parseArray(json, HotelProduct.class);
        } catch (JSONException e) {
            Logger.e("JSONException：" + e.toString());
        }

        if (productList != null && productList.size() > 0) {
            if (activity.productList == null) {
                activity.productList = new ArrayList<>();
            }
            // Emptied first, so a reload after a date change replaces the rooms instead of adding
            // to them. The adapter holds this same list.
            activity.productList.clear();
            // Example: three products with one unavailable leave two in the list.
            for (int i = 0; i < productList.size(); i++) {
                HotelProduct hotelProduct = productList.get(i);
                // Unavailable products are dropped.
                if (hotelProduct.isAvailable()) {
                    activity.productList.add(productList.get(i));
                }
            }
        }
        // Posted even when nothing was parsed, so loading is still dismissed.
        BaseApplication.getHandler().post(new HotelProductShowTask(this));
    }
}
