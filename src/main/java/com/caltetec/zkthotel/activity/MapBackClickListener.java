/*
 * Debounced click listener for the map screen's back control; it only calls MapActivity.iv_back()
 * on the target supplied with its binder.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapBackClickListener extends DebouncingOnClickListener {
    final MapActivity$$ViewBinder binder;
    final MapActivity          target;
  
    MapBackClickListener(MapActivity$$ViewBinder binder, MapActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.iv_back();
  }
}
