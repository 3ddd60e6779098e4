/*
 * Binds the five TextView fields of a MyRedPacketAdapter.ViewHolder to their views by resource id,
 * and clears them again on unbind.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MyRedPacketAdapter$ViewHolder$$ViewBinder<T extends MyRedPacketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so all five views must exist in the row layout
   * before being cast to the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624276, "field 'tvShowRedType'");
    target.tvShowRedType = finder.castView(view, 2131624276, "field 'tvShowRedType'");
    view = finder.findRequiredView(source, 2131624277, "field 'tvShowWhereHotel'");
    target.tvShowWhereHotel = finder.castView(view, 2131624277, "field 'tvShowWhereHotel'");
    view = finder.findRequiredView(source, 2131624279, "field 'tvShowOutTime'");
    target.tvShowOutTime = finder.castView(view, 2131624279, "field 'tvShowOutTime'");
    view = finder.findRequiredView(source, 2131624252, "field 'tvRedMoney'");
    target.tvRedMoney = finder.castView(view, 2131624252, "field 'tvRedMoney'");
    view = finder.findRequiredView(source, 2131624278, "field 'tvShowCaltetec'");
    target.tvShowCaltetec = finder.castView(view, 2131624278, "field 'tvShowCaltetec'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvShowRedType = null;
    target.tvShowWhereHotel = null;
    target.tvShowOutTime = null;
    target.tvRedMoney = null;
    target.tvShowCaltetec = null;
  }
}
