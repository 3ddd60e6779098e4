/*
 * Debounced click handler on the settings screen: an accepted tap calls rl_toggle_push, and the
 * ButterKnife base class drops rapid repeat taps.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPushToggleClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingPushToggleClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.rl_toggle_push();
    }
}
