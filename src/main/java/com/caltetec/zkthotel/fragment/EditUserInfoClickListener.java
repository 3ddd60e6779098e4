/*
 * Debounced click handler that UserCentreFragment's view binder sets on the edit-user-info row; a
 * click that gets past the debounce calls rl_editor_userinfo, which opens the info screen.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  EditUserInfoClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_editor_userinfo();
  }
}
