/*
 * Posted in phase 1; sets the status line to the submitting text with one trailing dot.
 */
package com.caltetec.zkthotel.popup;

class SubmitTextOneDotRunnable implements Runnable {

    final SubmitDotsTimerTask task;

    SubmitTextOneDotRunnable(SubmitDotsTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.popup.statusText.setText("正在提交订单.");
    }
}
