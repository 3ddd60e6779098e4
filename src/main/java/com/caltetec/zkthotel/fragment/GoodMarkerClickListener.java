/*
 * Extends Butter Knife's DebouncingOnClickListener, whose onClick filters repeated taps and calls
 * doClick only for those it lets through.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the rate-the-app row to UserCentreFragment.rl_good_marker.
 */
class GoodMarkerClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  GoodMarkerClickListener(UserCentreFragment$$ViewBinder binder, UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is not used; the fragment method takes no arguments.
    fragment.rl_good_marker();
  }
}
