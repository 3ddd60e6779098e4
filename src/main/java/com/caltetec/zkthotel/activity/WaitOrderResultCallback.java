/*
 * Handles replies for the waiting-orders screen, keyed by request code. Code 1 appends a page and
 * advances page, code 3 replaces the list, code 4 replaces it and sets up the adapter, code 2
 * reloads after a blue success snackbar, and code 6 starts Weixin payment from the reply. A
 * failure closes the progress dialog, may show a red snackbar and stops the list spinners. The
 * first page of code 1 also starts the countdown ticks in the activity's handler.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.adapter.HistoryOrdersAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

class WaitOrderResultCallback implements ApiResultListener {
    final WaitOrderActivity activity;

    WaitOrderResultCallback(WaitOrderActivity waitOrderActivity) {
        this.activity = waitOrderActivity;
    }

    @Override
    public void onFail(int what, String message) {
        if(!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            // A failed code 6 request shows a fixed string resource instead of the server message.
            // Other codes show the message only when it is not empty.
            if(what == 6) {
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, this.activity.getString(2131165339));
            }
            else if(!TextUtils.isEmpty(message)) {
                Logger.d("onFail:" + message);
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, message);
            }

            // Runs on every failure so the refresh and load-more spinners do not stay up.
            this.activity.stopListRefresh();
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        List<HistoryOrder> historyOrders = null;
        // For a finishing activity only the progress dialog is closed, and the result is dropped.
        if(this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
        }
        else {
            Logger.i("WaitOrderActivity----myCallBack----- what: " + what + "---result:" + result);
            switch(what) {
                case 1: {
                    this.activity.needsRefresh = true;
                    Logger.json(result);
                    this.activity.dismissProgressDialog();
                    if(this.activity.orders == null) {
                        this.activity.orders = new ArrayList<>();
                    }

                    // A JSON parse error is logged and leaves historyOrders null. Nothing is
                    // appended, but the view refresh, the load-more decision and the page advance
                    // still run.
                    try {
                        historyOrders = JSONArray.parseArray(result, HistoryOrder.class);
                    }
                    catch(JSONException jsonException) {
                        Logger.e("JSONException：" + jsonException.toString());
                    }

                    if(historyOrders != null && historyOrders.size() > 0) {
                        this.activity.orders.addAll(historyOrders);
                    }

                    this.activity.refreshOrdersView();
                    // Fewer orders than page * pageSize marks the last page. For example,
                    // with pageSize 10 on page 2, 15 orders gives 15 < 20, so load-more is turned
                    // off.
                    if(this.activity.orders == null || this.activity.orders.size() == 0 || this.activity.orders.size() < this.activity.page * this.activity.pageSize) {
                        this.activity.listView.setPullLoadEnable(false);
                    }
                    else {
                        this.activity.listView.setPullLoadEnable(true);
                    }

                    this.activity.stopListRefresh();
                    // Only the first page sends message 1, so each load-more does not start
                    // another countdown chain on the handler.
                    if(this.activity.page == 1) {
                        this.activity.handler.sendEmptyMessage(1);
                    }

                    // page advances only here, after a successful code 1 reply, so the next
                    // load-more asks for the following page. A failed request leaves it unchanged
                    // for a retry.
                    this.activity.page++;
                    break;
                }
                case 2: {
                    SnackBarUtils.makeSnackBarBlue(this.activity.ivActionBarBack, this.activity.getString(2131165329));
                    // Reloads the pending orders using the current order count as the page size. The reply
                    // comes back as request code 4.
                    this.activity.ordersCall = ServerApi.getOrders("today", 1, this.activity.orders.size(), 4, this.activity.ordersCallback);
                    break;
                }
                case 3: {
                    if(this.activity.orders == null) {
                        this.activity.orders = new ArrayList<>();
                    }

                    // Code 3 clears the list before parsing, so a parse failure leaves it empty
                    // rather than stale.
                    this.activity.orders.clear();
                    try {
                        historyOrders = JSONArray.parseArray(result, HistoryOrder.class);
                    }
                    catch(JSONException jsonException) {
                        Logger.e("JSONException：" + jsonException.toString());
                    }

                    if(historyOrders != null && historyOrders.size() > 0) {
                        this.activity.orders.addAll(historyOrders);
                    }

                    this.activity.refreshOrdersView();
                    this.activity.stopListRefresh();
                    break;
                }
                case 4: {
                    this.activity.dismissProgressDialog();
                    try {
                        // Code 4 replaces orders with the parsed list. The assignment is skipped
                        // on a parse error, so orders keeps its previous value.
                        this.activity.orders = JSONArray.parseArray(result, HistoryOrder.class);
                    }
                    catch(JSONException jsonException) {
                        Logger.e("JSONException：" + jsonException.toString());
                    }

                    // The adapter is created on the first code 4 reply, when none exists, and is
                    // reused after that.
                    if(this.activity.ordersAdapter == null) {
                        this.activity.ordersAdapter = new HistoryOrdersAdapter(this.activity.context, this.activity.orders, "today");
                        this.activity.listView.setAdapter(this.activity.ordersAdapter);
                    }
                    else {
                        this.activity.ordersAdapter.updataHistoryOrder(this.activity.orders);
                    }

                    break;
                }
                case 6: {
                    Logger.i("调起支付获取：" + result);
                    this.activity.dismissProgressDialog();
                    this.activity.needsRefresh = true;
                    this.activity.startWeixinPay(result);
                }
                default: {
                    break;
                }
            }
        }
    }
}
