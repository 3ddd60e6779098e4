/*
 * Binds the five views used by HouseTypeParentAdapter's ViewHolder: the room image, two text
 * views, the clickable root layout and the nested product list. Each is found by id and cast to
 * its field's type. Unbind nulls the same fields.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseTypeParentAdapter$ViewHolder$$ViewBinder<T extends HouseTypeParentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each required lookup stops binding with an error naming the field if its view is absent.
    View view;
    view = finder.findRequiredView(source, 2131624253, "field 'ivShowHouse'");
    target.ivShowHouse = finder.castView(view, 2131624253, "field 'ivShowHouse'");
    view = finder.findRequiredView(source, 2131624254, "field 'tvShowHouseType'");
    target.tvShowHouseType = finder.castView(view, 2131624254, "field 'tvShowHouseType'");
    view = finder.findRequiredView(source, 2131624255, "field 'tvShowHouseSize'");
    target.tvShowHouseSize = finder.castView(view, 2131624255, "field 'tvShowHouseSize'");
    view = finder.findRequiredView(source, 2131624142, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, 2131624142, "field 'rlRoot'");
    view = finder.findRequiredView(source, 2131624256, "field 'itemListView'");
    target.itemListView = finder.castView(view, 2131624256, "field 'itemListView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind assigned, so the holder drops its view references.
    target.ivShowHouse = null;
    target.tvShowHouseType = null;
    target.tvShowHouseSize = null;
    target.rlRoot = null;
    target.itemListView = null;
  }
}
