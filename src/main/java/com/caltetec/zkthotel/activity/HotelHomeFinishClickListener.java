/*
 * Sends a click on the bound view to HotelHomeActivity.finisi, with DebouncingOnClickListener
 * dropping repeat clicks that arrive in quick succession.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelHomeFinishClickListener extends DebouncingOnClickListener {
  final HotelHomeActivity$$ViewBinder binder;
  final HotelHomeActivity activity;

  HotelHomeFinishClickListener(HotelHomeActivity$$ViewBinder binder, HotelHomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.finisi();
  }
}
