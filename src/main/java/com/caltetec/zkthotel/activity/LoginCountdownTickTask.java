/*
 * Shows the remaining countdown on the get-code button and keeps the button unclickable and gray.
 * With 42 seconds left, the label reads "42秒之后重新发送".
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.R;

class LoginCountdownTickTask implements Runnable {
    final LoginCountdownTask task;

    LoginCountdownTickTask(LoginCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.btnGetCode.setClickable(false);
        task.activity.btnGetCode.setBackgroundResource(R.drawable.cell_round_gray_button);
        task.activity.btnGetCode.setText(task.activity.countdownSeconds + "秒之后重新发送");
    }
}
