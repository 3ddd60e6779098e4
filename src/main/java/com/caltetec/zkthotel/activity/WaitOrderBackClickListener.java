/*
 * Routes clicks to WaitOrderActivity.finisi on the activity captured at construction; quick repeat
 * taps reach it once through the debouncing base.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaitOrderBackClickListener extends DebouncingOnClickListener {
    final WaitOrderActivity$$ViewBinder binder;
    final WaitOrderActivity activity;

    WaitOrderBackClickListener(WaitOrderActivity$$ViewBinder viewBinder, WaitOrderActivity waitOrderActivity) {
        super();
        this.binder = viewBinder;
        this.activity = waitOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.finisi();
    }
}
