/*
 * Connects a confirm dialog's two buttons to MainActivity: confirming opens the Umeng feedback
 * screen, and cancelling calls checkFeedback(true) on the same activity.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ConfirmDialogListener;

class FeedbackDialogListener implements ConfirmDialogListener {
    final MainActivity activity;
    FeedbackDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void doCancel() {
        activity.checkFeedback(true);
    }

    /**
     * 跳转到反馈页
     */
    public void doConfirm() {
        activity.startToUmengFeedbackActivity();
    }
}
