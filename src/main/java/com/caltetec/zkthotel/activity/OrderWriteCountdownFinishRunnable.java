/*
 * Posted through the application handler when the countdown reaches zero. It makes the get-code
 * button clickable again, with the btn_send background and the order_send_code label.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.R;

class OrderWriteCountdownFinishRunnable implements Runnable {
    final OrderWriteCountdownTask task;

    OrderWriteCountdownFinishRunnable(OrderWriteCountdownTask task) {
        this.task = task;
    }

    public void run() {
        this.task.activity.btnGetCode.setClickable(true);
        this.task.activity.btnGetCode.setBackgroundResource(R.drawable.btn_send);
        this.task.activity.btnGetCode.setText(R.string.order_send_code);
    }
}
