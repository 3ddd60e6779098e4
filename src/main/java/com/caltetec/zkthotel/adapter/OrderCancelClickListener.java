/*
 * Forwards a tap on an order's cancel control to the owning activity's cancleOrder, choosing the
 * activity type from the adapter's listType.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import com.caltetec.zkthotel.activity.HistoryOrdersActivity;
import com.caltetec.zkthotel.activity.WaitOrderActivity;
import com.caltetec.zkthotel.bean.HistoryOrder;

class OrderCancelClickListener implements View.OnClickListener {
    final HistoryOrdersAdapter ordersAdapter;
    final HistoryOrder order;

    /**
     * The order is fixed at construction, while listType and context are read from the adapter at
     * click time.
     */
    OrderCancelClickListener(HistoryOrdersAdapter ordersAdapter, HistoryOrder order) {
        this.ordersAdapter = ordersAdapter;
        this.order = order;
    }

    public void onClick(View v) {

        // A listType of "history" requires the context to be a HistoryOrdersActivity; any other
        // value requires a WaitOrderActivity.
        if ("history".equals(ordersAdapter.listType)) {
            ((HistoryOrdersActivity) ordersAdapter.context).cancleOrder(order);
        } else {
            ((WaitOrderActivity) ordersAdapter.context).cancleOrder(order);
        }
    }

}
