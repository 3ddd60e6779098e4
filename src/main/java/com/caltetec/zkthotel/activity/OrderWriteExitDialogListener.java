/*
 * Confirm-dialog callbacks for the order form: confirming finishes OrderWriteActivity, and
 * cancelling leaves it open without any action.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ConfirmDialogListener;

class OrderWriteExitDialogListener implements ConfirmDialogListener {
    final OrderWriteActivity activity;
    OrderWriteExitDialogListener(OrderWriteActivity activity){
        this.activity = activity;
    }
    public void doCancel() {
    }

    public void doConfirm() {
        this.activity.finish();
    }
}
