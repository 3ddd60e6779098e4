/*
 * Forwards a debounced click on the map screen's right-hand navigation row to
 * MapActivity.ll_right_Navigation(), keeping the binder and target activity it was built with.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapNavigationClickListener extends DebouncingOnClickListener {
    final MapActivity$$ViewBinder binder;
    final MapActivity target;
  
    MapNavigationClickListener(MapActivity$$ViewBinder binder, MapActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.ll_right_Navigation();
  }
}
