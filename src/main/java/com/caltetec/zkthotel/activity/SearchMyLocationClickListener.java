/*
 * Butter Knife debouncing listener for the search screen's my-location control. Rapid repeat
 * clicks are dropped, and each accepted click calls HotelSearchActivity.ll_my_location() on the
 * stored activity.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMyLocationClickListener extends DebouncingOnClickListener {
    final HotelSearchActivity$$ViewBinder binder;
    final HotelSearchActivity activity;

    SearchMyLocationClickListener(HotelSearchActivity$$ViewBinder binder, HotelSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.ll_my_location();
    }
}
