/*
 * Connects the hotel details layout to its fields and click handlers. bind looks up each required
 * view by resource id and casts it into the matching field of the target activity. Three views get
 * debouncing click listeners: the back button calls backFinish, the phone text calls
 * tv_hotel_number and the map row calls ll_map. unbind clears every stored field, so the activity
 * stops holding those views.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HotelDetailsActivity$$ViewBinder<T extends HotelDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'backFinish'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backFinish();
        }
      });
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624068, "field 'tvHotelName'");
    target.tvHotelName = finder.castView(view, 2131624068, "field 'tvHotelName'");
    // This single lookup both fills tvHotelNumber and registers the phone-tap handler on the same
    // view.
    view = finder.findRequiredView(source, 2131624069, "field 'tvHotelNumber' and method 'tv_hotel_number'");
    target.tvHotelNumber = finder.castView(view, 2131624069, "field 'tvHotelNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tv_hotel_number();
        }
      });
    view = finder.findRequiredView(source, 2131624074, "field 'tvLocalAddress'");
    target.tvLocalAddress = finder.castView(view, 2131624074, "field 'tvLocalAddress'");
    view = finder.findRequiredView(source, 2131624075, "field 'tvHotelLever'");
    target.tvHotelLever = finder.castView(view, 2131624075, "field 'tvHotelLever'");
    view = finder.findRequiredView(source, 2131624077, "field 'tvHotelDes'");
    target.tvHotelDes = finder.castView(view, 2131624077, "field 'tvHotelDes'");
    view = finder.findRequiredView(source, 2131624076, "field 'gridViewHotelSheshi'");
    target.gridViewHotelSheshi = finder.castView(view, 2131624076, "field 'gridViewHotelSheshi'");
    // The map row is looked up only to attach its listener; it is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131624070, "method 'll_map'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ll_map();
        }
      });
  }

  /**
   * Nulls the eight fields set in bind. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.tvHotelName = null;
    target.tvHotelNumber = null;
    target.tvLocalAddress = null;
    target.tvHotelLever = null;
    target.tvHotelDes = null;
    target.gridViewHotelSheshi = null;
  }
}
