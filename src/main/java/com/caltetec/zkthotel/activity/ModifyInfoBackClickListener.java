/*
 * Debounced back-button listener for ModifyInfoActivity; each accepted click calls finisi() on the
 * target passed in together with the binder.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyInfoBackClickListener extends DebouncingOnClickListener {
    final ModifyInfoActivity$$ViewBinder binder;
    final ModifyInfoActivity target;
  
    ModifyInfoBackClickListener(ModifyInfoActivity$$ViewBinder binder, ModifyInfoActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.finisi();
  }
}
