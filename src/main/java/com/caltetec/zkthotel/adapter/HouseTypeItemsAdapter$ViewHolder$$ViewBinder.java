/*
 * Binds the five views used by HouseTypeItemsAdapter's ViewHolder, including the custom pay-type
 * button view. Each view is looked up in the source by id and cast to its field's type. Unbind
 * nulls the same five fields.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseTypeItemsAdapter$ViewHolder$$ViewBinder<T extends HouseTypeItemsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The lookups run in field order. The first missing or wrongly typed view stops binding with
    // an error naming that field.
    View view;
    view = finder.findRequiredView(source, 2131624248, "field 'tvShowActivityDetails'");
    target.tvShowActivityDetails = finder.castView(view, 2131624248, "field 'tvShowActivityDetails'");
    view = finder.findRequiredView(source, 2131624249, "field 'rlPaytype'");
    target.rlPaytype = finder.castView(view, 2131624249, "field 'rlPaytype'");
    view = finder.findRequiredView(source, 2131624250, "field 'tvBreakfastRoom'");
    target.tvBreakfastRoom = finder.castView(view, 2131624250, "field 'tvBreakfastRoom'");
    view = finder.findRequiredView(source, 2131624251, "field 'tvDingMoney'");
    target.tvDingMoney = finder.castView(view, 2131624251, "field 'tvDingMoney'");
    view = finder.findRequiredView(source, 2131624252, "field 'tvRedMoney'");
    target.tvRedMoney = finder.castView(view, 2131624252, "field 'tvRedMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the holder no longer references the row's views.
    target.tvShowActivityDetails = null;
    target.rlPaytype = null;
    target.tvBreakfastRoom = null;
    target.tvDingMoney = null;
    target.tvRedMoney = null;
  }
}
