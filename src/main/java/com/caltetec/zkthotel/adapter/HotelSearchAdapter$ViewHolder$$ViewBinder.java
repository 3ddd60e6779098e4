/*
 * Binds the eight views that HotelSearchAdapter's ViewHolder reads. Each one is looked up in the
 * source view by its id, cast to the field's type and assigned to the matching holder field.
 * Unbind clears the same eight fields. Binding has to finish before getView touches any holder
 * field, which the holder's constructor ensures by calling ButterKnife.bind.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HotelSearchAdapter$ViewHolder$$ViewBinder<T extends HotelSearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each findRequiredView is paired with castView on the same id. The quoted field name labels
    // the error raised when that view is absent, so the row layout must contain all eight views.
    View view;
    view = finder.findRequiredView(source, 2131624269, "field 'ivHotelShow'");
    target.ivHotelShow = finder.castView(view, 2131624269, "field 'ivHotelShow'");
    view = finder.findRequiredView(source, 2131624270, "field 'ivHotelFlag'");
    target.ivHotelFlag = finder.castView(view, 2131624270, "field 'ivHotelFlag'");
    view = finder.findRequiredView(source, 2131624068, "field 'tvHotelName'");
    target.tvHotelName = finder.castView(view, 2131624068, "field 'tvHotelName'");
    view = finder.findRequiredView(source, 2131624271, "field 'tvTotelType'");
    target.tvTotelType = finder.castView(view, 2131624271, "field 'tvTotelType'");
    view = finder.findRequiredView(source, 2131624280, "field 'tvTotelAreaOrDistance'");
    target.tvTotelAreaOrDistance = finder.castView(view, 2131624280, "field 'tvTotelAreaOrDistance'");
    view = finder.findRequiredView(source, 2131624087, "field 'llHotelFacility'");
    target.llHotelFacility = finder.castView(view, 2131624087, "field 'llHotelFacility'");
    view = finder.findRequiredView(source, 2131624273, "field 'tvHotelMinPrice'");
    target.tvHotelMinPrice = finder.castView(view, 2131624273, "field 'tvHotelMinPrice'");
    view = finder.findRequiredView(source, 2131624274, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, 2131624274, "field 'tvYuan'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind assigned, one for one, so the holder stops referencing the row's
    // views.
    target.ivHotelShow = null;
    target.ivHotelFlag = null;
    target.tvHotelName = null;
    target.tvTotelType = null;
    target.tvTotelAreaOrDistance = null;
    target.llHotelFacility = null;
    target.tvHotelMinPrice = null;
    target.tvYuan = null;
  }
}
