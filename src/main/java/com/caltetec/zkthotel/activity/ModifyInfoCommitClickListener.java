/*
 * Debounced click listener for ModifyInfoActivity's commit control; it calls tv_commit() on the
 * target, and the Butter Knife base class filters quick repeat taps.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyInfoCommitClickListener extends DebouncingOnClickListener {
    final ModifyInfoActivity$$ViewBinder binder;
    final ModifyInfoActivity target;
  
    ModifyInfoCommitClickListener(ModifyInfoActivity$$ViewBinder binder, ModifyInfoActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.tv_commit();
  }
}
