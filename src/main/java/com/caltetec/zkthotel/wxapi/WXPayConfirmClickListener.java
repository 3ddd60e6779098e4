package com.caltetec.zkthotel.wxapi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the cancel view; the debouncing base drops rapid repeat clicks before confirm
 * runs.
 */
class WXPayConfirmClickListener extends DebouncingOnClickListener {
  final WXPayEntryActivity$$ViewBinder this$0;
  final WXPayEntryActivity val$target;

  WXPayConfirmClickListener(WXPayEntryActivity$$ViewBinder binder, WXPayEntryActivity activity) {
    this.this$0 = binder;
    this.val$target = activity;
  }

  @Override
  public void doClick(View view) {
    this.val$target.confirm();
  }
}
