/*
 * Binds AboutActivity's views for ButterKnife. bind looks up each id in source, stores the cast
 * view in the target's field and attaches debounced click listeners that call the target's handler
 * methods. unbind clears the three view fields. bind must run after the layout is set, because
 * every lookup is required.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, and the quoted text names the field and
		// method in that error. The same view both fills ivActionBarBack and receives the back
		// click listener.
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
		view = finder.findRequiredView(source, 2131624048, "field 'tvVersionName'");
		target.tvVersionName = finder.castView(view, 2131624048, "field 'tvVersionName'");
		// The next three rows get click handlers only and no field, so unbind has nothing of
		// theirs to clear.
		view = finder.findRequiredView(source, 2131624050, "method 'll_zan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.ll_zan();
			}
		});
		view = finder.findRequiredView(source, 2131624051, "method 'll_attention_wx'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.ll_attention_wx();
			}
		});
		view = finder.findRequiredView(source, 2131624052, "method 'll_feedback'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.ll_feedback();
			}
		});
	}

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.tvVersionName = null;
  }
}
