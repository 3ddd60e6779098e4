/*
 * Sends a click on the bound view to HotelHomeActivity.hotel_choose_map, with
 * DebouncingOnClickListener dropping repeat clicks that arrive in quick succession.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelHomeMapClickListener extends DebouncingOnClickListener {
  final HotelHomeActivity$$ViewBinder binder;
  final HotelHomeActivity activity;

  HotelHomeMapClickListener(HotelHomeActivity$$ViewBinder binder, HotelHomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.hotel_choose_map();
  }
}
