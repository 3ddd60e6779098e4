/*
 * Puts PayOrderActivity's view fields in place and connects four clickable views: the back icon to
 * backFinish, the WeChat row to rl_pay_wechat, the Alipay row to rl_pay_al and the pay button to
 * tv_go_pay. bind looks up each view by id in source and casts the twelve field views to their
 * widget types. The two rows and the pay button only get listeners and are stored in no field, so
 * unbind has nothing of theirs to clear. bind must run before any handler or field is used.
 */
package com.caltetec.zkthotel.activity;

public class PayOrderActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.PayOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> { public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a click listener, whether or not it is also stored in a
    // field.
    android.view.View view;
    // The description names both the field and the method, because this one lookup serves both.
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'backFinish'");
    target.ivActionBarBack = finder.<android.widget.ImageView>castView(view, 2131624045, "field 'ivActionBarBack'");
    // The debouncing listener ignores a second click that comes before the first is handled, so
    // backFinish runs once per tap burst.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { public void doClick(
 android.view.View p0) { target.backFinish(); } });
    target.barTitle = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624046, "field 'barTitle'"), 2131624046, "field 'barTitle'");
    target.tvShowHotelName = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624143, "field 'tvShowHotelName'"), 2131624143, "field 'tvShowHotelName'");
    target.tvShowOrderType = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624144, "field 'tvShowOrderType'"), 2131624144, "field 'tvShowOrderType'");
    target.tvShowNightNum = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624172, "field 'tvShowNightNum'"), 2131624172, "field 'tvShowNightNum'");
    target.tvShowBreakfast = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624148, "field 'tvShowBreakfast'"), 2131624148, "field 'tvShowBreakfast'");
    target.tvShowPersonName = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624149, "field 'tvShowPersonName'"), 2131624149, "field 'tvShowPersonName'");
    target.tvShowOrderMoney = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624150, "field 'tvShowOrderMoney'"), 2131624150, "field 'tvShowOrderMoney'");
    target.tvShowRedMoney = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624151, "field 'tvShowRedMoney'"), 2131624151, "field 'tvShowRedMoney'");
    target.tvShowLastPay = finder.<android.widget.TextView>castView(finder.findRequiredView(source, 2131624152, "field 'tvShowLastPay'"), 2131624152, "field 'tvShowLastPay'");
    // The two checkboxes are stored because the row click handlers change their selected state.
    // The rows that receive the clicks are separate views.
    target.checkboxWechat = finder.<android.widget.CheckBox>castView(finder.findRequiredView(source, 2131624174, "field 'checkboxWechat'"), 2131624174, "field 'checkboxWechat'");
    target.checkboxAl = finder.<android.widget.CheckBox>castView(finder.findRequiredView(source, 2131624177, "field 'checkboxAl'"), 2131624177, "field 'checkboxAl'");
    // Like every lookup here, this fails at bind time if the view is missing, not later when it is
    // clicked.
    view = finder.findRequiredView(source, 2131624168, "method 'rl_pay_wechat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { public void doClick(
 android.view.View p0) { target.rl_pay_wechat(); } });
    view = finder.findRequiredView(source, 2131624175, "method 'rl_pay_al'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { public void doClick(
 android.view.View p0) { target.rl_pay_al(); } });
    // The pay button is wired to tv_go_pay, which reads the checkbox selection.
    view = finder.findRequiredView(source, 2131624178, "method 'tv_go_pay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { public void doClick(
 android.view.View p0) { target.tv_go_pay(); } });
  }
  /**
   * Clears exactly the twelve fields bind set; the listeners stay on their views.
   */
  public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.tvShowHotelName = null;
    target.tvShowOrderType = null;
    target.tvShowNightNum = null;
    target.tvShowBreakfast = null;
    target.tvShowPersonName = null;
    target.tvShowOrderMoney = null;
    target.tvShowRedMoney = null;
    target.tvShowLastPay = null;
    target.checkboxWechat = null;
    target.checkboxAl = null;
  }
}
