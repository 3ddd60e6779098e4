/*
 * Forwards a debounced click on OrderWriteActivity's popup background to pop_bg_Dismiss(), keeping
 * the binder and target activity passed in when it was created.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWritePopDismissClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity target;
  
    OrderWritePopDismissClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.pop_bg_Dismiss();
  }
}
