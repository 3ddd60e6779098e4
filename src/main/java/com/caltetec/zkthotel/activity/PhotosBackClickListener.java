/*
 * Butter Knife debouncing listener for the hotel photos screen's back control. Rapid repeat clicks
 * are dropped, and each accepted click calls HotelPhotosActivity.backFinish().
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotosBackClickListener extends DebouncingOnClickListener {
    final HotelPhotosActivity$$ViewBinder binder;
    final HotelPhotosActivity activity;

    PhotosBackClickListener(HotelPhotosActivity$$ViewBinder binder, HotelPhotosActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backFinish();
    }
}
