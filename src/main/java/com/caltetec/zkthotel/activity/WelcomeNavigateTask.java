/*
 * Posted by WelcomeInitTask after the splash delay. It reaches the activity through that task and
 * calls navigateNext.
 */
package com.caltetec.zkthotel.activity;

class WelcomeNavigateTask implements Runnable {
    final WelcomeInitTask task;

    WelcomeNavigateTask(WelcomeInitTask initTask) {
        this.task = initTask;
    }

    @Override
    public void run() {
        this.task.activity.navigateNext();
    }
}
