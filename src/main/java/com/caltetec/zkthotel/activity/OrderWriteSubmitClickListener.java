/*
 * Debounced click handler for the submit control: an accepted tap calls tv_submit_order. The
 * ButterKnife base class keeps two taps within one frame from both getting through.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteSubmitClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity activity;

    OrderWriteSubmitClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.tv_submit_order();
    }
}
