/*
 * Forwards a debounced click on OrderWriteActivity's house-number field to tv_house_number();
 * Butter Knife's debouncing base class filters quick repeat taps.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteHouseNumberClickListener extends DebouncingOnClickListener {
    final OrderWriteActivity$$ViewBinder binder;
    final OrderWriteActivity target;

    OrderWriteHouseNumberClickListener(OrderWriteActivity$$ViewBinder binder, OrderWriteActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.tv_house_number();
  }
}
