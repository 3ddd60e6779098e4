/*
 * Timer tick for the verification-code countdown: each run decrements
 * ModifyInfoActivity.countdownSeconds, then posts either a reset or a per-tick button update
 * through the application handler.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.application.BaseApplication;

import java.util.TimerTask;

class GetCodeCountdownTask extends TimerTask {
    final ModifyInfoActivity activity;
    GetCodeCountdownTask(ModifyInfoActivity modifyInfoActivity) {
        this.activity = modifyInfoActivity;
    }
    @Override
    public void run() {
        --activity.countdownSeconds;
        // Stops the timer once the counter reaches zero; for example, from 1 it becomes 0 and the
        // button is reset.
        if (0 >= activity.countdownSeconds) {
            activity.countdownTimer.cancel();
            BaseApplication.getHandler().post(new GetCodeResetRunnable(this));
        } else {
            BaseApplication.getHandler().post(new GetCodeCountdownRunnable(this));
        }
    }
}
