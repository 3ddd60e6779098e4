/*
 * Debounced click handler on the payment screen: a tap accepted by ButterKnife's debounce runs
 * tv_go_pay, so a double tap within one frame produces one call.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayOrderGoPayClickListener extends DebouncingOnClickListener {
    final PayOrderActivity$$ViewBinder binder;
    final PayOrderActivity activity;

    PayOrderGoPayClickListener(PayOrderActivity$$ViewBinder binder, PayOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.tv_go_pay();
    }
}
