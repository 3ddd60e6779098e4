/*
 * Wires one view's clicks to FeedbackActivity.fd_send. The binder and the activity are fixed when
 * the listener is built, so every accepted click acts on that same activity instance.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Send button for FeedbackActivity; debouncing drops quick repeat taps before fd_send.
 */
class FeedbackFdSendClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackFdSendClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity feedbackActivity) {
        super();
        this.binder = viewBinder;
        this.activity = feedbackActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.fd_send();
    }
}
