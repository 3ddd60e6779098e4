/*
 * Connects a MapActivity to its views. bind looks up each required view by id, stores three of
 * them in the activity's package-visible fields and gives three others click listeners. unbind
 * clears only the stored fields.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MapActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.MapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null, so a missing
    // view shows up when bind runs rather than later.
    view = finder.findRequiredView(source, 2131624133, "field 'tvHotelName'");
    target.tvHotelName = finder.castView(view, 2131624133, "field 'tvHotelName'");
    view = finder.findRequiredView(source, 2131624134, "field 'tvHotelAddress'");
    target.tvHotelAddress = finder.castView(view, 2131624134, "field 'tvHotelAddress'");
    view = finder.findRequiredView(source, 2131624135, "field 'mapView'");
    target.mapView = finder.castView(view, 2131624135, "field 'mapView'");
    view = finder.findRequiredView(source, 2131624136, "method 'iv_back'");
    // The listener is built from both the binder and the target; unbind leaves this and the other
    // listeners on their views.
    view.setOnClickListener(new MapBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131624130, "method 'll_right_Navigation'");
    view.setOnClickListener(new MapNavigationClickListener(this, target));
    view = finder.findRequiredView(source, 2131624132, "method 'll_hotel'");
    view.setOnClickListener(new MapHotelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.mapView = null;
  }
}
