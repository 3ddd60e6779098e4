/*
 * Finds the action-bar back icon, title and order list in the given source and stores them in a
 * HistoryOrdersActivity. Clicks on the back icon go to its back method, and unbind drops all three
 * references.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HistoryOrdersActivity$$ViewBinder<T extends HistoryOrdersActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so the layout must include all three views.
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'back'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624055, "field 'listView'");
    // castView converts to the field's declared type, which for listView is XListView.
    target.listView = finder.castView(view, 2131624055, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.listView = null;
  }
}
