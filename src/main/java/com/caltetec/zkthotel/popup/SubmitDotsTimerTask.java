/*
 * On each tick, posts the next status text for the payment popup and moves dotPhase on: 0, 1, 2,
 * 3, then back to 0, for zero to three trailing dots in turn.
 */
package com.caltetec.zkthotel.popup;

import com.caltetec.zkthotel.application.BaseApplication;

import java.util.TimerTask;

class SubmitDotsTimerTask extends TimerTask {

    final PaymentLoadingPopup popup;

    SubmitDotsTimerTask(PaymentLoadingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (popup.dotPhase == 0) {
            // The tick runs on the Timer thread, so the view change is posted to the application
            // handler rather than made here.
            BaseApplication.getHandler().post(new SubmitTextNoDotsRunnable(this));
            popup.dotPhase = 1;
        } else if (popup.dotPhase == 1) {
            BaseApplication.getHandler().post(new SubmitTextOneDotRunnable(this));
            popup.dotPhase = 2;
        } else if (popup.dotPhase == 2) {
            BaseApplication.getHandler().post(new SubmitTextTwoDotsRunnable(this));
            popup.dotPhase = 3;
        } else if (popup.dotPhase == 3) {
            BaseApplication.getHandler().post(new SubmitTextThreeDotsRunnable(this));
            popup.dotPhase = 0;
        }
    }
}
