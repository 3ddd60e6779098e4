/*
 * Refresh step for the feedback screen. When the list holds one row or fewer, such as only the
 * welcome row, the spinner is just stopped; otherwise sync runs.
 */
package com.caltetec.zkthotel.activity;

class FeedbackRefreshTask implements Runnable {
    final FeedbackActivity activity;

    FeedbackRefreshTask(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void run() {
        if(this.activity.feedbackListview.getCount() <= 1) {
            this.activity.swipeRefresh.setRefreshing(false);
        }
        else {
            this.activity.sync();
        }
    }
}
