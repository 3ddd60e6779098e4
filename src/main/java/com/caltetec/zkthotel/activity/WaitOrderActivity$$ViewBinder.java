/*
 * Binds WaitOrderActivity's back icon, title and order list from the source into its fields, and
 * attaches a debounced click listener to the back icon that calls finisi. unbind sets the three
 * fields back to null. The description strings name the field or method and appear in the finder's
 * message if a view is missing.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.zkthotel.R;

public class WaitOrderActivity$$ViewBinder<T extends WaitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar_back, "field 'ivActionBarBack' and method 'finisi'");
    target.ivActionBarBack = finder.castView(view, R.id.action_bar_back, "field 'ivActionBarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finisi();
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.action_bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.order_xlist, "field 'listView'");
    target.listView = finder.castView(view, R.id.order_xlist, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.listView = null;
  }
}
