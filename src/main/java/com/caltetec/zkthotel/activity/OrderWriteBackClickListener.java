/*
 * Debounced listener for OrderWriteActivity's back control; each accepted click calls backFinish()
 * on the target activity passed in alongside its binder.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteBackClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity target;
  
    OrderWriteBackClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.backFinish();
  }
}
