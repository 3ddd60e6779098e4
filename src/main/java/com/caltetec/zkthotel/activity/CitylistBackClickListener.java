/*
 * Debounced click handler for the city list screen. ButterKnife's base class drops taps that
 * arrive before its shared flag is re-enabled, and each accepted tap calls backFinish.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CitylistBackClickListener extends DebouncingOnClickListener {
    final CitylistActivity$$ViewBinder binder;
    final CitylistActivity activity;

    CitylistBackClickListener(CitylistActivity$$ViewBinder binder, CitylistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.backFinish();
    }
}
