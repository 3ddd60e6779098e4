/*
 * Debounced click handler on the order form that forwards each accepted tap to rl_pay_qt.
 * ButterKnife's base class filters out rapid repeat taps.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteQtPayClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity activity;

    OrderWriteQtPayClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.rl_pay_qt();
    }
}
