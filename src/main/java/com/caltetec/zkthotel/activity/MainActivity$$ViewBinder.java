/*
 * Binds the main screen's tab-bar views and tab click handlers for ButterKnife. bind fills four
 * view fields of MainActivity and attaches two listeners that receive this binder and the target.
 * unbind clears those four fields, so it pairs with an earlier bind.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624217, "field 'tvTabHotel'");
    target.tvTabHotel = finder.castView(view, 2131624217, "field 'tvTabHotel'");
    view = finder.findRequiredView(source, 2131624220, "field 'tvTabUser'");
    target.tvTabUser = finder.castView(view, 2131624220, "field 'tvTabUser'");
    view = finder.findRequiredView(source, 2131624216, "field 'ivTabHome'");
    target.ivTabHome = finder.castView(view, 2131624216, "field 'ivTabHome'");
    view = finder.findRequiredView(source, 2131624219, "field 'ivTabUser'");
    target.ivTabUser = finder.castView(view, 2131624219, "field 'ivTabUser'");
    // The two tab containers are looked up only to attach click listeners. No field keeps them, so
    // unbind leaves them alone.
    view = finder.findRequiredView(source, 2131624215, "method 'llTabHotel'");
    view.setOnClickListener(new MainHotelTabClickListener(this, target));
    view = finder.findRequiredView(source, 2131624218, "method 'llUsercentre'");
    view.setOnClickListener(new MainUserCentreClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTabHotel = null;
    target.tvTabUser = null;
    target.ivTabHome = null;
    target.ivTabUser = null;
  }
}
