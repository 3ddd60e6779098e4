/*
 * Sends a click on the bound view to HotelDetailsActivity.tv_hotel_number, with
 * DebouncingOnClickListener dropping repeat clicks that arrive in quick succession.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelDetailsPhoneClickListener extends DebouncingOnClickListener {
  final HotelDetailsActivity$$ViewBinder binder;
  final HotelDetailsActivity activity;

  HotelDetailsPhoneClickListener(HotelDetailsActivity$$ViewBinder binder,
      HotelDetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.tv_hotel_number();
  }
}
