/*
 * Sends clicks to GuideActivity.btn_go on the activity captured at construction. The
 * DebouncingOnClickListener base ignores quick repeat clicks, so a double tap calls btn_go once.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideGoClickListener extends DebouncingOnClickListener {
    final GuideActivity$$ViewBinder binder;
    final GuideActivity activity;

    GuideGoClickListener(GuideActivity$$ViewBinder viewBinder, GuideActivity guideActivity) {
        super();
        this.binder = viewBinder;
        this.activity = guideActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.btn_go();
    }
}
