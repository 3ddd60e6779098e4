/*
 * Sends a click on the bound view to HotelChooseDateActivity.backFinish, with
 * DebouncingOnClickListener dropping repeat clicks that arrive in quick succession.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelChooseDateBackClickListener extends DebouncingOnClickListener {
  final HotelChooseDateActivity$$ViewBinder binder;
  final HotelChooseDateActivity activity;

  HotelChooseDateBackClickListener(HotelChooseDateActivity$$ViewBinder binder,
      HotelChooseDateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backFinish();
  }
}
