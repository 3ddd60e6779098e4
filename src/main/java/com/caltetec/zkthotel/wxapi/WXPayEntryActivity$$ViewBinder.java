/*
 * Binds the activity's dialogContent field and a WXPayConfirmClickListener that calls confirm,
 * looking up views by integer id through the ButterKnife finder; findRequiredView fails when a
 * view is absent, and unbind clears the field again.
 */
package com.caltetec.zkthotel.wxapi;

import android.view.View;

import butterknife.ButterKnife;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    activity.dialogContent = finder.castView(finder.findRequiredView(source, 2131624200, "field 'dialogContent'"), 2131624200, "field 'dialogContent'");
    ((View)finder.findRequiredView(source, 2131624202, "method 'confirm'")).setOnClickListener(new WXPayConfirmClickListener(this, activity));
  }

  @Override
  public void unbind(T activity) {
    activity.dialogContent = null;
  }
}
