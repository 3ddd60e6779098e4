/*
 * Runs mAgent.updateUserInfo off the main thread. It returns no result and overrides no
 * onPostExecute, so nothing on screen changes when it ends.
 */
package com.caltetec.zkthotel.activity;

import android.os.AsyncTask;

class FeedbackUpdateUserTask extends AsyncTask<Void, Void, Void> {
    final FeedbackActivity activity;

    FeedbackUpdateUserTask(FeedbackActivity feedbackActivity) {
        super();
        this.activity = feedbackActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.mAgent.updateUserInfo();
        return null;
    }
}
