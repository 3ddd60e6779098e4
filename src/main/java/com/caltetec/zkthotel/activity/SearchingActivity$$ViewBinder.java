/*
 * Connects a SearchingActivity's views to its fields and click handlers. bind looks up each id in
 * the source with findRequiredView, casts it into the matching field, and attaches debounced click
 * listeners to the back icon and the search button. unbind sets the five view fields back to null.
 * Each description string names the field or method that the id serves, and the finder uses it in
 * its error when a required view is missing.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.zkthotel.R;

public class SearchingActivity$$ViewBinder<T extends SearchingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_grid_view, "field 'gridViewSection'");
    target.gridViewSection = finder.castView(view, R.id.search_grid_view, "field 'gridViewSection'");
    view = finder.findRequiredView(source, R.id.search_key_words, "field 'listViewSearch'");
    target.listViewSearch = finder.castView(view, R.id.search_key_words, "field 'listViewSearch'");
    view = finder.findRequiredView(source, R.id.action_bar_back, "field 'ivActionBarBack' and method 'backFinish'");
    target.ivActionBarBack = finder.castView(view, R.id.action_bar_back, "field 'ivActionBarBack'");
    // The back icon is both stored in a field and given a listener that calls backFinish. The
    // debouncing listener keeps a burst of taps from causing more than one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.action_bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.search_hotel_et, "field 'etSearching'");
    target.etSearching = finder.castView(view, R.id.search_hotel_et, "field 'etSearching'");
    // tv_search is bound only for its click and no field holds this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'tv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_search();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridViewSection = null;
    target.listViewSearch = null;
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.etSearching = null;
  }
}
