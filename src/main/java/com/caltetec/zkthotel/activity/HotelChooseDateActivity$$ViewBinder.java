/*
 * Connects the check-in date screen's layout to its fields. bind looks up each required view by
 * resource id and casts it into the matching field of the target activity. It also gives the back
 * button a debouncing click listener that calls backFinish. unbind clears the same three fields so
 * the activity stops holding the views.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HotelChooseDateActivity$$ViewBinder<T extends HotelChooseDateActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624067, "field 'llDataChoose'");
    target.llDataChoose = finder.castView(view, 2131624067, "field 'llDataChoose'");
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'backFinish'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    // The listener is attached to the back-button view just found, before the same local is reused
    // for the title lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backFinish();
        }
      });
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
  }

  @Override public void unbind(T target) {
    target.llDataChoose = null;
    target.ivActionBarBack = null;
    target.barTitle = null;
  }
}
