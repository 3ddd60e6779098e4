/*
 * Debounced click handler that UserCentreFragment's view binder sets on the settings row; a click
 * that gets past the debounce calls rl_setting, which opens the settings screen.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  SettingClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_setting();
  }
}
