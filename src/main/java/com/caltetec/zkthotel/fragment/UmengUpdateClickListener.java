/*
 * Debounced click handler that UserCentreFragment's view binder sets on the update row; a click
 * that gets past the debounce calls appUmengUpdate, which checks the network first.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UmengUpdateClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  UmengUpdateClickListener(UserCentreFragment$$ViewBinder binder, UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.appUmengUpdate();
  }
}
