/*
 * Binds CitylistActivity's views for ButterKnife. bind finds each required view in source and
 * assigns it to the target field, and wires one debounced click listener on the back button to
 * backFinish. unbind nulls all seven fields. A missing id makes bind fail with the quoted field
 * name in the error.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class CitylistActivity$$ViewBinder<T extends CitylistActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		// The back button's view is both stored as a field and used as the click source, so the
		// listener sits on the same instance that ivActionBarBack holds.
		view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'backFinish'");
		target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.backFinish();
			}
		});
		view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
		target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
		view = finder.findRequiredView(source, 2131624054, "field 'editTextSearch'");
		target.editTextSearch = finder.castView(view, 2131624054, "field 'editTextSearch'");
		view = finder.findRequiredView(source, 2131624055, "field 'listView'");
		target.listView = finder.castView(view, 2131624055, "field 'listView'");
		view = finder.findRequiredView(source, 2131624056, "field 'searchResult'");
		target.searchResult = finder.castView(view, 2131624056, "field 'searchResult'");
		view = finder.findRequiredView(source, 2131624057, "field 'tvNoresult'");
		target.tvNoresult = finder.castView(view, 2131624057, "field 'tvNoresult'");
		view = finder.findRequiredView(source, 2131624058, "field 'myLetterListView'");
		target.myLetterListView = finder.castView(view, 2131624058, "field 'myLetterListView'");
	}

  /**
   * This drops the activity's references to the bound views. The click listener set in bind stays
   * on the back button view itself.
   */
  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.editTextSearch = null;
    target.listView = null;
    target.searchResult = null;
    target.tvNoresult = null;
    target.myLetterListView = null;
  }
}
