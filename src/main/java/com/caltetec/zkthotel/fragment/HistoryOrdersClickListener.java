/*
 * Debounced click handler that UserCentreFragment's view binder sets on the history-orders row; a
 * click that gets past the debounce calls rl_history_orders, which starts the orders screen.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryOrdersClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  HistoryOrdersClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_history_orders();
  }
}
