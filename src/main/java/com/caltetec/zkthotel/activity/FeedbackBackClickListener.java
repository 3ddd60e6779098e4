/*
 * Click handler that calls FeedbackActivity.backFinish on the activity captured at construction.
 * The DebouncingOnClickListener base drops rapid repeat taps, so one burst of taps finishes the
 * screen once.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackBackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity feedbackActivity) {
        super();
        this.binder = viewBinder;
        this.activity = feedbackActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.backFinish();
    }
}
