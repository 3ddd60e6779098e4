/*
 * Debounced click handler on the payment screen that calls PayOrderActivity.rl_pay_al for each tap
 * the ButterKnife base class lets through.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayOrderAlipayClickListener extends DebouncingOnClickListener {
    final PayOrderActivity$$ViewBinder binder;
    final PayOrderActivity activity;

    PayOrderAlipayClickListener(PayOrderActivity$$ViewBinder binder, PayOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.rl_pay_al();
    }
}
