/*
 * Debounced click handler that UserCentreFragment's view binder sets on the wait-orders row; a
 * click that gets past the debounce calls rl_wait_orders, which opens the unpaid orders screen.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaitOrdersClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  WaitOrdersClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_wait_orders();
  }
}
