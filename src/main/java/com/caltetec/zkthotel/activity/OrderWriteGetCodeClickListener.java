/*
 * Forwards a debounced click on OrderWriteActivity's get-code control to btn_get_code(), storing
 * the binder and target activity supplied by its constructor.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteGetCodeClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity target;

    OrderWriteGetCodeClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.btn_get_code();
  }
}
