/*
 * Butter Knife debouncing listener for the main screen's hotel tab. Rapid repeat clicks are
 * dropped, and each accepted click calls MainActivity.llTabHotel().
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainHotelTabClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainHotelTabClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.llTabHotel();
    }
}
