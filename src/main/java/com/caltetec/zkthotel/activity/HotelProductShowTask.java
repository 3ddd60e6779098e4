package com.caltetec.zkthotel.activity;

import android.view.View;

/**
 * Runs on the main thread. It always dismisses loading, then shows the list and hides the no-house
 * view, or shows the no-house view when the list is null or empty.
 */
class HotelProductShowTask implements Runnable {
    final HotelProductLoader loader;

    HotelProductShowTask(HotelProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.dismissLoading(true);
        if (loader.activity.productList != null && loader.activity.productList.size() > 0) {
            loader.activity.tv_no_house_show.setVisibility(View.GONE);
            loader.activity.refreshHouseList();
        } else {
            loader.activity.tv_no_house_show.setVisibility(View.VISIBLE);
        }
    }
}
