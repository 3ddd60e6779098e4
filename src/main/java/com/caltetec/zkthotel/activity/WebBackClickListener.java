/*
 * Routes clicks to WebActivity.finisi on the activity captured at construction, and the debouncing
 * base lets quick repeat taps through only once.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebBackClickListener extends DebouncingOnClickListener {
    final WebActivity$$ViewBinder binder;
    final WebActivity activity;

    WebBackClickListener(WebActivity$$ViewBinder viewBinder, WebActivity webActivity) {
        super();
        this.binder = viewBinder;
        this.activity = webActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.finisi();
    }
}
