/*
 * Debounced click handler built with a HomeFragment view binder; a click that gets past the
 * debounce calls the fragment's rl_progressbar method.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeProgressClickListener extends DebouncingOnClickListener {
  private final HomeFragment$$ViewBinder binder;
  private final HomeFragment fragment;

  HomeProgressClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rl_progressbar();
  }
}
