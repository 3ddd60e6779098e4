/*
 * Timer task for the resend countdown. Each run decrements countdownSeconds and posts a view task
 * to the application handler.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.application.BaseApplication;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
    final LoginActivity activity;

    LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        // At 1, the next run reaches 0, cancels the timer and posts the finish task, so the button
        // never shows 0 seconds.
        if (activity.countdownSeconds <= 0) {
            activity.countdownTimer.cancel();
            BaseApplication.getHandler().post(new LoginCountdownFinishTask(this));
        } else {
            BaseApplication.getHandler().post(new LoginCountdownTickTask(this));
        }
    }
}
