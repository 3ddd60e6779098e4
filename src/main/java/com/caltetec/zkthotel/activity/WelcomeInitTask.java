/*
 * Runs the splash-screen startup work off the main thread: loadOnlineConfig and then
 * checkVersionAndClearCache, timing both. Back on the main thread, it posts WelcomeNavigateTask
 * with the remainder of splashDelayMs, so navigation comes about splashDelayMs after the work
 * began, or at once if the work took longer.
 */
package com.caltetec.zkthotel.activity;

import android.os.AsyncTask;

import com.maning.logger.Logger;
import com.caltetec.zkthotel.application.BaseApplication;

class WelcomeInitTask extends AsyncTask<Void, Void, Void> {
    private long elapsedTime;
    private long endTime;
    private long startTime;
    final WelcomeActivity activity;

    WelcomeInitTask(WelcomeActivity welcomeActivity) {
        super();
        this.activity = welcomeActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // If the activity is already finishing, the work is skipped and elapsedTime stays 0.
        if(!this.activity.isFinishing()) {
            if(this.isCancelled()) {
                return null;
            }

            this.startTime = System.currentTimeMillis();
            this.activity.loadOnlineConfig();
            this.activity.checkVersionAndClearCache();
            this.endTime = System.currentTimeMillis();
            this.elapsedTime = this.endTime - this.startTime;
            Logger.i("初始化所用的时间：" + this.elapsedTime);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // For example, with a splashDelayMs of 2000 and 1500 ms of work, navigation is posted 500
        // ms later; 2500 ms of work gives a delay of 0. A cancelled task or a finishing activity
        // posts nothing.
        if(!this.activity.isFinishing()) {
            if(this.isCancelled()) {
                return;
            }

            // keep the splash visible for the remaining part of the delay
            BaseApplication.getHandler().postDelayed(new WelcomeNavigateTask(this), Math.max(WelcomeActivity.splashDelayMs - this.elapsedTime, 0));
        }
    }
}
