/*
 * Debounced click handler that UserCentreFragment's view binder sets on the share row; a click
 * that gets past the debounce calls rl_wx_share, which shares a fixed text.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WxShareClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  WxShareClickListener(UserCentreFragment$$ViewBinder binder, UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_wx_share();
  }
}
