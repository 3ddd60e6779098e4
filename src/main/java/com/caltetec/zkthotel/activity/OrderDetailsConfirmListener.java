/*
 * Alert-dialog listener that holds an OrderDetailsActivity reference; its single doConfirm()
 * callback runs no code.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.AlertDialogListener;

class OrderDetailsConfirmListener implements AlertDialogListener {
    final OrderDetailsActivity activity;
    OrderDetailsConfirmListener(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }

    @Override
    public void doConfirm() {

    }
}
