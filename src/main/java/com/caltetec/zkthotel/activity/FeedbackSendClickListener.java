/*
 * Passes each accepted click to FeedbackActivity.umeng_fb_send_content on the activity given at
 * construction; the binder reference is stored alongside it.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Input box of FeedbackActivity; debouncing drops quick repeat taps before umeng_fb_send_content.
 */
class FeedbackSendClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackSendClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity feedbackActivity) {
        super();
        this.binder = viewBinder;
        this.activity = feedbackActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.umeng_fb_send_content();
    }
}
