/*
 * Posted in phase 3; sets the status line to the submitting text with three trailing dots.
 */
package com.caltetec.zkthotel.popup;

class SubmitTextThreeDotsRunnable implements Runnable {

    final SubmitDotsTimerTask task;

    SubmitTextThreeDotsRunnable(SubmitDotsTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.popup.statusText.setText("正在提交订单...");
    }
}
