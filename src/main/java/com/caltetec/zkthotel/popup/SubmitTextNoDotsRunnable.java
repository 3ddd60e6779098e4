/*
 * Posted in phase 0; sets the status line to the submitting text with no trailing dot.
 */
package com.caltetec.zkthotel.popup;

class SubmitTextNoDotsRunnable implements Runnable {

    final SubmitDotsTimerTask task;

    SubmitTextNoDotsRunnable(SubmitDotsTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.popup.statusText.setText("正在提交订单");
    }
}
