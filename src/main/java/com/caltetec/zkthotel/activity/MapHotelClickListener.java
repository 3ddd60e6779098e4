/*
 * Forwards a debounced click from the map screen's hotel row to MapActivity.ll_hotel(), storing
 * the binder and target given by its constructor.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapHotelClickListener extends DebouncingOnClickListener {
    final MapActivity$$ViewBinder binder;
    final MapActivity target;
  
    MapHotelClickListener(MapActivity$$ViewBinder binder, MapActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.ll_hotel();
  }
}
