package com.caltetec.zkthotel.wxapi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the confirm view; the debouncing base drops rapid repeat clicks before
 * confirm runs.
 */
class WXPayConfirmClickListener extends DebouncingOnClickListener {
  final WXPayEntryActivity$$ViewBinder binder;
  final WXPayEntryActivity activity;

  WXPayConfirmClickListener(WXPayEntryActivity$$ViewBinder binder, WXPayEntryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.confirm();
  }
}
