/*
 * Debounced click handler on the payment screen. Each tap that passes ButterKnife's debounce calls
 * PayOrderActivity.backFinish.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayOrderBackClickListener extends DebouncingOnClickListener {
    final PayOrderActivity$$ViewBinder binder;
    final PayOrderActivity activity;

    PayOrderBackClickListener(PayOrderActivity$$ViewBinder binder, PayOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.backFinish();
    }
}
