/*
 * Debounced click handler on the order form that calls OrderWriteActivity.orderDetail. Taps
 * arriving before ButterKnife's shared debounce flag resets are ignored.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteDetailClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity activity;

    OrderWriteDetailClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.orderDetail();
    }
}
