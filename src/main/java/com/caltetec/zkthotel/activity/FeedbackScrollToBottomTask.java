/*
 * Moves the feedback list to its last row. The adapter count includes the welcome row, so count -
 * 1 is the newest reply, or the welcome row when there are no replies.
 */
package com.caltetec.zkthotel.activity;

class FeedbackScrollToBottomTask implements Runnable {
    final FeedbackActivity activity;

    FeedbackScrollToBottomTask(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void run() {
        this.activity.feedbackListview.setSelection(this.activity.mAdapter.getCount() - 1);
    }
}
