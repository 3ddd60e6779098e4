/*
 * Sends a click on the bound view to HotelHomeActivity.hotel_details, with
 * DebouncingOnClickListener dropping repeat clicks that arrive in quick succession.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelHomeDetailsClickListener extends DebouncingOnClickListener {
  final HotelHomeActivity$$ViewBinder binder;
  final HotelHomeActivity activity;

  HotelHomeDetailsClickListener(HotelHomeActivity$$ViewBinder binder, HotelHomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.hotel_details();
  }
}
