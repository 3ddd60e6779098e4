/*
 * Butter Knife click listener for the about screen. The debouncing base class drops rapid repeat
 * clicks, and each accepted click calls AboutActivity.ll_zan() on the stored activity.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutZanClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutZanClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.ll_zan();
    }
}
