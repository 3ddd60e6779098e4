/*
 * Handles pull gestures on the waiting-orders list. Pull-to-refresh delegates to refreshOrders,
 * and load-more asks the server for the current page of today's orders through ordersCallback.
 */
package com.caltetec.zkthotel.activity;

import com.maning.libraryxlistview.IXListViewListener;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.util.SnackBarUtils;

class WaitOrderListListener implements IXListViewListener {
    final WaitOrderActivity activity;

    WaitOrderListListener(WaitOrderActivity waitOrderActivity) {
        this.activity = waitOrderActivity;
    }

    @Override
    public void onLoadMore() {
        // Without a network connection, a red snackbar shows, the spinners stop and no request is
        // made.
        if(!NetworkUtils.isNetworkConnected(this.activity.context)) {
            SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, this.activity.getString(2131165377));
            this.activity.stopListRefresh();
        }
        else {
            // An earlier pending call is cancelled before the new request replaces it in
            // pendingCall.
            if(this.activity.pendingCall != null) {
                this.activity.pendingCall.cancel();
            }

            // Request code 1 is the append path, and page only moves forward there on
            // success.
            this.activity.pendingCall = ServerApi.getOrders("today", this.activity.page, this.activity.pageSize, 1, this.activity.ordersCallback);
        }
    }

    @Override
    public void onRefresh() {
        this.activity.refreshOrders();
    }
}
