/*
 * Connects UserCentreFragment's views to its fields and click methods by resource id. bind looks
 * up each required view and casts it into the matching field. For clickable rows it also sets a
 * debounced listener that holds this binder and the fragment and calls the fragment's handler
 * method. unbind undoes only the field half of that work.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class UserCentreFragment$$ViewBinder<T extends com.caltetec.zkthotel.fragment.UserCentreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every view listed here must be in the inflated layout.
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack'");
    // castView returns the found view as the field's declared type.
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624407, "field 'tvShowUserName'");
    target.tvShowUserName = finder.castView(view, 2131624407, "field 'tvShowUserName'");
    view = finder.findRequiredView(source, 2131624408, "field 'tvShowUserMobile'");
    target.tvShowUserMobile = finder.castView(view, 2131624408, "field 'tvShowUserMobile'");
    // The feedback and update rows are both fields and click targets, so each gets a field
    // assignment and a listener from a single lookup.
    view = finder.findRequiredView(source, 2131624413, "field 'rlUmengFeedback' and method 'goToUmengFeedBack'");
    target.rlUmengFeedback = finder.castView(view, 2131624413, "field 'rlUmengFeedback'");
    view.setOnClickListener(new UserFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, 2131624414, "field 'rlUmengUpdate' and method 'appUmengUpdate'");
    target.rlUmengUpdate = finder.castView(view, 2131624414, "field 'rlUmengUpdate'");
    view.setOnClickListener(new UmengUpdateClickListener(this, target));
    // From here on the views are click targets only, with no field to assign.
    view = finder.findRequiredView(source, 2131624406, "method 'rl_editor_userinfo'");
    view.setOnClickListener(new EditUserInfoClickListener(this, target));
    view = finder.findRequiredView(source, 2131624417, "method 'setting_about_use'");
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, 2131624412, "method 'rl_setting'");
    view.setOnClickListener(new SettingClickListener(this, target));
    view = finder.findRequiredView(source, 2131624411, "method 'rl_my_red_packed'");
    view.setOnClickListener(new RedPacketClickListener(this, target));
    view = finder.findRequiredView(source, 2131624410, "method 'rl_history_orders'");
    view.setOnClickListener(new HistoryOrdersClickListener(this, target));
    view = finder.findRequiredView(source, 2131624409, "method 'rl_wait_orders'");
    view.setOnClickListener(new WaitOrdersClickListener(this, target));
    view = finder.findRequiredView(source, 2131624415, "method 'rl_good_marker'");
    view.setOnClickListener(new GoodMarkerClickListener(this, target));
    view = finder.findRequiredView(source, 2131624416, "method 'rl_wx_share'");
    view.setOnClickListener(new WxShareClickListener(this, target));
  }

  /**
   * Only the six fields set in bind are cleared; the click listeners stay on their views and keep
   * their references to the fragment.
   */
  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.tvShowUserName = null;
    target.tvShowUserMobile = null;
    target.rlUmengFeedback = null;
    target.rlUmengUpdate = null;
  }
}
