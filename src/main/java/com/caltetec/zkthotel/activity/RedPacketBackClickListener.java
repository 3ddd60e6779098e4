/*
 * Debounced listener for MyRedPacketActivity's back control; each accepted click calls finisi() on
 * the target activity handed in with the binder.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketBackClickListener extends DebouncingOnClickListener {
    final MyRedPacketActivity$$ViewBinder binder;
    final MyRedPacketActivity target;
  
    RedPacketBackClickListener(MyRedPacketActivity$$ViewBinder binder, MyRedPacketActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.finisi();
  }
}
