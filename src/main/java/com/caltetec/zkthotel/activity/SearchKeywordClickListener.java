/*
 * Butter Knife debouncing listener for the search screen's keyword control. Rapid repeat clicks
 * are dropped, and each accepted click calls HotelSearchActivity.tv_searching_keyword() on the
 * stored activity.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchKeywordClickListener extends DebouncingOnClickListener {
    final HotelSearchActivity$$ViewBinder binder;
    final HotelSearchActivity activity;

    SearchKeywordClickListener(HotelSearchActivity$$ViewBinder binder, HotelSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.tv_searching_keyword();
    }
}
