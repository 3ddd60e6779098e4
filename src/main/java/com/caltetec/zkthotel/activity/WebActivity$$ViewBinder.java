/*
 * Fills WebActivity's title and web view fields by resource id and attaches a WebBackClickListener
 * to the back view. unbind clears the two fields. findRequiredView fails when a view is absent,
 * and the text passed with each id names the target in the failure message.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class WebActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.WebActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624185, "field 'webView'");
    target.webView = finder.castView(view, 2131624185, "field 'webView'");
    view = finder.findRequiredView(source, 2131624045, "method 'finisi'");
    view.setOnClickListener(
      new WebBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.barTitle = null;
    target.webView = null;
  }
}
