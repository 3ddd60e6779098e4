package com.caltetec.zkthotel.activity;

import android.os.AsyncTask;

class FeedbackUpdateUserTask extends AsyncTask {
    final FeedbackActivity activity;

    FeedbackUpdateUserTask(FeedbackActivity feedbackActivity) {
        super();
        this.activity = feedbackActivity;
    }

    /**
     * Runs updateUserInfo off the main thread; the result is not used.
     */
    protected Void doInBackground(Void[] params) {
        this.activity.mAgent.updateUserInfo();
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.doInBackground(((Void[])params));
    }
}
