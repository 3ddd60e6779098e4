/*
 * Debounced click handler that UserCentreFragment's view binder sets on the feedback row; a click
 * that gets past the debounce calls goToUmengFeedBack, which goes through the host MainActivity.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFeedbackClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  UserFeedbackClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goToUmengFeedBack();
  }
}
