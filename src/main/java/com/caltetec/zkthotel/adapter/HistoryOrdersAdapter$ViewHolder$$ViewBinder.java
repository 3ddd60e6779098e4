/*
 * Looks up eighteen views of an order-list row by numeric resource id and assigns each one to the
 * matching ViewHolder field, then clears the same eighteen fields in unbind. ButterKnife.bind on a
 * HistoryOrdersAdapter.ViewHolder reaches this class through its name.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HistoryOrdersAdapter$ViewHolder$$ViewBinder<T extends HistoryOrdersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind. Every lookup goes through findRequiredView,
   * so a layout lacking any of these ids fails here rather than leaving a null field. The quoted
   * text names that field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each numeric literal must be the id the row layout gives to the field named in the same
    // call, and it appears twice, in the lookup and in the cast. If resource ids change, both
    // copies must change together.
    view = finder.findRequiredView(source, 2131624257, "field 'tvState'");
    // castView returns the view typed as the assigned field's declared type. The same two-step
    // pattern therefore serves both the TextView fields and the LinearLayout fields, and the
    // quoted text identifies the field if the cast fails.
    target.tvState = finder.castView(view, 2131624257, "field 'tvState'");
    view = finder.findRequiredView(source, 2131624143, "field 'tvShowHotelName'");
    target.tvShowHotelName = finder.castView(view, 2131624143, "field 'tvShowHotelName'");
    view = finder.findRequiredView(source, 2131624254, "field 'tvShowHouseType'");
    target.tvShowHouseType = finder.castView(view, 2131624254, "field 'tvShowHouseType'");
    view = finder.findRequiredView(source, 2131624263, "field 'tvShowDataIn'");
    target.tvShowDataIn = finder.castView(view, 2131624263, "field 'tvShowDataIn'");
    view = finder.findRequiredView(source, 2131624264, "field 'tvShowDataOut'");
    target.tvShowDataOut = finder.castView(view, 2131624264, "field 'tvShowDataOut'");
    view = finder.findRequiredView(source, 2131624265, "field 'tvShowJianYe'");
    target.tvShowJianYe = finder.castView(view, 2131624265, "field 'tvShowJianYe'");
    view = finder.findRequiredView(source, 2131624148, "field 'tvShowBreakfast'");
    target.tvShowBreakfast = finder.castView(view, 2131624148, "field 'tvShowBreakfast'");
    view = finder.findRequiredView(source, 2131624149, "field 'tvShowPersonName'");
    target.tvShowPersonName = finder.castView(view, 2131624149, "field 'tvShowPersonName'");
    view = finder.findRequiredView(source, 2131624150, "field 'tvShowOrderMoney'");
    target.tvShowOrderMoney = finder.castView(view, 2131624150, "field 'tvShowOrderMoney'");
    view = finder.findRequiredView(source, 2131624151, "field 'tvShowRedMoney'");
    target.tvShowRedMoney = finder.castView(view, 2131624151, "field 'tvShowRedMoney'");
    view = finder.findRequiredView(source, 2131624152, "field 'tvShowLastPay'");
    target.tvShowLastPay = finder.castView(view, 2131624152, "field 'tvShowLastPay'");
    view = finder.findRequiredView(source, 2131624267, "field 'tvCancleOrder'");
    target.tvCancleOrder = finder.castView(view, 2131624267, "field 'tvCancleOrder'");
    // llGoPay and llRemainPaytime are the only LinearLayout fields here; the others are all
    // TextViews.
    view = finder.findRequiredView(source, 2131624261, "field 'llGoPay'");
    target.llGoPay = finder.castView(view, 2131624261, "field 'llGoPay'");
    view = finder.findRequiredView(source, 2131624258, "field 'llRemainPaytime'");
    target.llRemainPaytime = finder.castView(view, 2131624258, "field 'llRemainPaytime'");
    view = finder.findRequiredView(source, 2131624259, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, 2131624259, "field 'tvMinute'");
    view = finder.findRequiredView(source, 2131624260, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, 2131624260, "field 'tvSecond'");
    view = finder.findRequiredView(source, 2131624262, "field 'tvMemberLevelName'");
    target.tvMemberLevelName = finder.castView(view, 2131624262, "field 'tvMemberLevelName'");
    view = finder.findRequiredView(source, 2131624266, "field 'tvCancleRule'");
    target.tvCancleRule = finder.castView(view, 2131624266, "field 'tvCancleRule'");
  }

  /**
   * Nulls exactly the fields set in bind, so the holder stops referencing the row's views. They
   * must not be touched again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvState = null;
    target.tvShowHotelName = null;
    target.tvShowHouseType = null;
    target.tvShowDataIn = null;
    target.tvShowDataOut = null;
    target.tvShowJianYe = null;
    target.tvShowBreakfast = null;
    target.tvShowPersonName = null;
    target.tvShowOrderMoney = null;
    target.tvShowRedMoney = null;
    target.tvShowLastPay = null;
    target.tvCancleOrder = null;
    target.llGoPay = null;
    target.llRemainPaytime = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvMemberLevelName = null;
    target.tvCancleRule = null;
  }
}
