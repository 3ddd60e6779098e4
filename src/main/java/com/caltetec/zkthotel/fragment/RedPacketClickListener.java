/*
 * Debounced click handler that UserCentreFragment's view binder sets on the red-packet row; a
 * click that gets past the debounce calls rl_my_red_packed, which opens that screen.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  RedPacketClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_my_red_packed();
  }
}
