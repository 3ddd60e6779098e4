/*
 * Posted in phase 2; sets the status line to the submitting text with two trailing dots.
 */
package com.caltetec.zkthotel.popup;

class SubmitTextTwoDotsRunnable implements Runnable {

    final SubmitDotsTimerTask task;

    SubmitTextTwoDotsRunnable(SubmitDotsTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.popup.statusText.setText("正在提交订单..");
    }
}
