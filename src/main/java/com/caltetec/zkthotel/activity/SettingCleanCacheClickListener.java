/*
 * Debounced click handler on the settings screen that calls setting_clean_cache. The ButterKnife
 * base class drops repeat taps within one frame.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingCleanCacheClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingCleanCacheClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.setting_clean_cache();
    }
}
