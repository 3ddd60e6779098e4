/*
 * Debounced click handler that UserCentreFragment's view binder sets on the about row; a click
 * that gets past the debounce calls setting_about_use, which opens the about screen.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
  private final UserCentreFragment$$ViewBinder binder;
  private final UserCentreFragment fragment;

  AboutClickListener(UserCentreFragment$$ViewBinder binder,
      UserCentreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.setting_about_use();
  }
}
