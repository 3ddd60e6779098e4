/*
 * Sends a click on the bound view to HotelDetailsActivity.ll_map, with DebouncingOnClickListener
 * dropping repeat clicks that arrive in quick succession.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelDetailsMapClickListener extends DebouncingOnClickListener {
  final HotelDetailsActivity$$ViewBinder binder;
  final HotelDetailsActivity activity;

  HotelDetailsMapClickListener(HotelDetailsActivity$$ViewBinder binder,
      HotelDetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.ll_map();
  }
}
