/*
 * Puts the guide screen's pager and start button from the given source into a GuideActivity and
 * routes clicks on the button to its btn_go method.
 */
package com.caltetec.zkthotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624064, "field 'guideViewPager'");
    target.guideViewPager = finder.castView(view, 2131624064, "field 'guideViewPager'");
    view = finder.findRequiredView(source, 2131624065, "field 'btnGo' and method 'btn_go'");
    target.btnGo = finder.castView(view, 2131624065, "field 'btnGo'");
    // The debouncing listener drops rapid repeat clicks, so a double tap runs btn_go only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_go();
        }
      });
  }

  /**
   * Clears both references so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.guideViewPager = null;
    target.btnGo = null;
  }
}
