/*
 * Confirm-dialog listener for OrderDetailsActivity: the cancel button dismisses the activity's
 * infoPopup, and the confirm button runs no code.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ConfirmDialogListener;

class OrderDetailsCancelListener implements ConfirmDialogListener {
    final OrderDetailsActivity activity;
    OrderDetailsCancelListener(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }

    public void doCancel() {
        // 取消弹窗
        activity.infoPopup.dismiss();
    }

    /**
     * 不做任何处理
     */
    public void doConfirm() {

    }
}
