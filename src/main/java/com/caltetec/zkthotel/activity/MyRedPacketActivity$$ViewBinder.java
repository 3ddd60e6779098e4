/*
 * Binds a MyRedPacketActivity to its layout. bind stores the back icon, title and coupon list in
 * the activity's fields and gives the back icon a listener built from this binder and the target.
 * unbind clears those three fields.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyRedPacketActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.MyRedPacketActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'finisi'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    view.setOnClickListener(new RedPacketBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624141, "field 'listViewRed'");
    target.listViewRed = finder.castView(view, 2131624141, "field 'listViewRed'");
  }

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.listViewRed = null;
  }
}
