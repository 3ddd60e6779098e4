/*
 * Posted on each countdown tick, it keeps the get-code button unclickable with the waiting
 * background. The label shows countdownSeconds, read at the moment this runs, followed by a fixed
 * Chinese suffix.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.R;

class OrderWriteCountdownTickRunnable implements Runnable {
    final OrderWriteCountdownTask task;

    OrderWriteCountdownTickRunnable(OrderWriteCountdownTask task) {
        this.task = task;
    }

    public void run() {
        this.task.activity.btnGetCode.setClickable(false);
        this.task.activity.btnGetCode.setBackgroundResource(R.drawable.registeactivity_checkcode_background_after);
        this.task.activity.btnGetCode.setText(this.task.activity.countdownSeconds + "秒之后重新发送");
    }
}
