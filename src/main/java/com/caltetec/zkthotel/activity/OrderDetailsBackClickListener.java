/*
 * Debounced listener for OrderDetailsActivity's back control; each accepted click calls
 * backFinish() on the target handed in with the binder at construction.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailsBackClickListener extends DebouncingOnClickListener {
    final OrderDetailsActivity$$ViewBinder binder;
    final OrderDetailsActivity target;
  
    OrderDetailsBackClickListener(OrderDetailsActivity$$ViewBinder binder, OrderDetailsActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.backFinish();
  }
}
