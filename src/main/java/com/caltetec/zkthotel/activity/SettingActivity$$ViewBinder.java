/*
 * Connects SettingActivity's views from the source to its fields. The back icon, the clean-cache
 * item and the push-toggle row get debounced click listeners that call finisi, setting_clean_cache
 * and rl_toggle_push. unbind nulls the four fields. The toggle row has only a listener and no
 * field, so there is nothing to clear for it.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.zkthotel.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar_back, "field 'ivActionBarBack' and method 'finisi'");
    target.ivActionBarBack = finder.castView(view, R.id.action_bar_back, "field 'ivActionBarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finisi();
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.action_bar_title, "field 'barTitle'");
    // The push icon is stored so the activity can swap its switch image; taps are taken by the
    // enclosing row bound below.
    view = finder.findRequiredView(source, R.id.iv_toggle_push, "field 'ivTogglePush'");
    target.ivTogglePush = finder.castView(view, R.id.iv_toggle_push, "field 'ivTogglePush'");
    // The clean-cache item is both a field, whose right text holds the cache size, and a click
    // target.
    view = finder.findRequiredView(source, R.id.setting_clean_cache, "field 'settingCleanCache' and method 'setting_clean_cache'");
    target.settingCleanCache = finder.castView(view, R.id.setting_clean_cache, "field 'settingCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting_clean_cache();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toggle_push, "method 'rl_toggle_push'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_toggle_push();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.ivTogglePush = null;
    target.settingCleanCache = null;
  }
}
