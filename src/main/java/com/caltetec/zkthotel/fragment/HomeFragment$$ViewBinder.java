/*
 * Binds HomeFragment's views for ButterKnife. bind looks up four required views by id in source
 * and casts each into the matching target field. It also gives the progress overlay a
 * HomeProgressClickListener built from this binder and the target. unbind only clears those same
 * four fields.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.caltetec.zkthotel.R;

public class HomeFragment$$ViewBinder<T extends com.caltetec.zkthotel.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeMenuListView, "field 'swipeMenuListView'");
    target.swipeMenuListView = finder.castView(view, R.id.swipeMenuListView, "field 'swipeMenuListView'");
    // The description names both a field and a method, since this view also gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.rl_progressbar, "field 'rlProgressbar' and method 'rl_progressbar'");
    target.rlProgressbar = finder.castView(view, R.id.rl_progressbar, "field 'rlProgressbar'");
    view.setOnClickListener(
      new HomeProgressClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_actionBar_back, "field 'ivActionBarBack'");
    target.ivActionBarBack = finder.castView(view, R.id.iv_actionBar_back, "field 'ivActionBarBack'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
  }

  @Override public void unbind(T target) {
    target.swipeMenuListView = null;
    target.rlProgressbar = null;
    target.ivActionBarBack = null;
    target.barTitle = null;
  }
}
