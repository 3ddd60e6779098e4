/*
 * Restores the get-code button when the countdown ends: it becomes clickable again, with the
 * orange background and its original label. LoginCountdownTask posts it once countdownSeconds
 * reaches zero.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.R;

class LoginCountdownFinishTask implements Runnable {
    final LoginCountdownTask task;

    LoginCountdownFinishTask(LoginCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.btnGetCode.setClickable(true);
        task.activity.btnGetCode.setBackgroundResource(R.drawable.cell_round_orange_button);
        task.activity.btnGetCode.setText(R.string.btn_login_get_code);
    }
}
