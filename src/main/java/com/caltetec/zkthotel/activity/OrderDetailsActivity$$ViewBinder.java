/*
 * Puts OrderDetailsActivity's view fields in place and wires the back icon to backFinish. bind
 * looks up each required view by id in source, casts it to the field's widget type and stores it
 * on target. unbind sets those same thirteen fields back to null. bind must run before the
 * activity reads any of these fields.
 */
package com.caltetec.zkthotel.activity;

public class OrderDetailsActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.OrderDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> { public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Holds the back icon's view because that one lookup both fills a field and gets a click
    // listener.
    android.view.View view;
    // The quoted description names the field in the error ButterKnife raises when no view with
    // this id exists in source, or when the view is not a TextView.
    target.barTitle = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624046, "field 'barTitle'"), 2131624046, "field 'barTitle'");
    target.tvShowHotelName = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624143, "field 'tvShowHotelName'"), 2131624143, "field 'tvShowHotelName'");
    target.tvShowOrderId = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624145, "field 'tvShowOrderId'"), 2131624145, "field 'tvShowOrderId'");
    target.tvShowOrderType = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624144, "field 'tvShowOrderType'"), 2131624144, "field 'tvShowOrderType'");
    target.tvShowTime = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624146, "field 'tvShowTime'"), 2131624146, "field 'tvShowTime'");
    target.tvShowRoomNum = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624147, "field 'tvShowRoomNum'"), 2131624147, "field 'tvShowRoomNum'");
    target.tvShowBreakfast = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624148, "field 'tvShowBreakfast'"), 2131624148, "field 'tvShowBreakfast'");
    target.tvShowPersonName = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624149, "field 'tvShowPersonName'"), 2131624149, "field 'tvShowPersonName'");
    target.tvShowOrderMoney = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624150, "field 'tvShowOrderMoney'"), 2131624150, "field 'tvShowOrderMoney'");
    target.tvShowRedMoney = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624151, "field 'tvShowRedMoney'"), 2131624151, "field 'tvShowRedMoney'");
    target.tvShowLastPay = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624152, "field 'tvShowLastPay'"), 2131624152, "field 'tvShowLastPay'");
    // The description names both the field and the method, because a missing view would break both
    // of them.
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'backFinish'");
    target.ivActionBarBack = finder.<android.widget.ImageView>castView(view, 2131624045, "field 'ivActionBarBack'");
    // ButterKnife's debouncing listener drops a second click that comes in before the first has
    // been handled, so a quick double tap calls backFinish once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { public void doClick(
 android.view.View p0) { target.backFinish(); } });
    // rlRoot is the parent view the activity centres its payment popup on.
    target.rlRoot = finder.<android.widget.RelativeLayout>castView(finder.findRequiredView(source, 2131624142, "field 'rlRoot'"), 2131624142, "field 'rlRoot'");
  }
  /**
   * Clears every field bind set, so the activity holds no views after unbinding. The back icon's
   * listener is left on the view itself.
   */
  public void unbind(T target) {
    target.barTitle = null;
    target.tvShowHotelName = null;
    target.tvShowOrderId = null;
    target.tvShowOrderType = null;
    target.tvShowTime = null;
    target.tvShowRoomNum = null;
    target.tvShowBreakfast = null;
    target.tvShowPersonName = null;
    target.tvShowOrderMoney = null;
    target.tvShowRedMoney = null;
    target.tvShowLastPay = null;
    target.ivActionBarBack = null;
    target.rlRoot = null;
  }
}
