/*
 * Get-code countdown tick: each run decrements countdownSeconds and posts the view updates through
 * the application handler, instead of touching views from the timer thread.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.application.BaseApplication;

import java.util.TimerTask;

class OrderWriteCountdownTask extends TimerTask {
    final OrderWriteActivity activity;

    OrderWriteCountdownTask(OrderWriteActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.countdownSeconds--;
        // Reaching zero cancels countdownTimer and posts the finish runnable instead of a tick.
        if (this.activity.countdownSeconds > 0) {
            BaseApplication.getHandler().post(new OrderWriteCountdownTickRunnable(this));
        } else {
            this.activity.countdownTimer.cancel();
            BaseApplication.getHandler().post(new OrderWriteCountdownFinishRunnable(this));
        }
    }
}
