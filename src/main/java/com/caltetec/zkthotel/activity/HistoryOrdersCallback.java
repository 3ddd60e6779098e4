/*
 * Handles server replies for the history-orders screen, branching on the request code `what` that
 * was sent with each request. Code 1 appends a parsed page and advances the page counter. Code 2
 * shows a notice and re-requests every loaded order in one call that replies as code 4, which
 * replaces the list. Code 3 clears and refills the list after a refresh. Code 6 hands the payment
 * parameters to startWxPay and marks the list for reload. Both callbacks change the activity's
 * fields directly, and they do nothing once the activity is finishing.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HistoryOrdersAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

class HistoryOrdersCallback implements ApiResultListener {
  final HistoryOrdersActivity activity;

  HistoryOrdersCallback(HistoryOrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(int what, String message) {
    //界面未关闭时更新界面
    if (!activity.isFinishing()) {
      // Every failure closes the dialog and ends any pull refresh. The red snackbar appears only
      // when there is a message to show.
      activity.dismissProgressDialog();
      if (!TextUtils.isEmpty(message)) {
        Logger.d("onFail:" + message);
        SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, message);
      }
      //停止XListView刷新
      activity.stopListViewRefresh();
    }
  }

  @Override
  public void onSuccess(int what, String result) {
    //界面未关闭时更新界面
    if (!activity.isFinishing()) {
      Logger.i("HistoryOrdersActivity----myCallBack----- what: " + what + "---result:" + result);
      switch (what) {
        //初次加载、实现分页
        case 1:
          //设置重载标识
          activity.reloadOnResume = false;
          activity.dismissProgressDialog();
          if (activity.orders == null) {
            activity.orders = new ArrayList<HistoryOrder>();
          }
          //解析数据
          List<HistoryOrder> orderList = null;
          try {
            // If parsing throws, orderList stays null and nothing is added. The list is still
            // shown, and the paging checks below still run.
            orderList = JSONArray.parseArray(result, HistoryOrder.class);
          } catch (JSONException e) {
          }
          if (orderList != null && orderList.size() > 0) {
            activity.orders.addAll(orderList);
          }
          //显示订单
          activity.showOrders();

          //判读是否有更多数据可以刷新、若无则禁止刷新
          if (activity.orders == null || activity.orders.size() == 0 || activity.orders.size() < activity.pageNum * activity.pageSize) {
            // Load-more stays enabled only while the number of orders held reaches pageNum *
            // pageSize. For example, with pageSize 10 on page 2, 20 orders keep it on and 17 turn
            // it off.
            activity.listView.setPullLoadEnable(false);
          } else {
            activity.listView.setPullLoadEnable(true);
          }
          //停止XListView刷新
          activity.stopListViewRefresh();
          //开启倒计时
          if (activity.pageNum == 1) {
            // Only the first page sends message 1, which starts the countdown. pageNum is then
            // incremented, so the next load-more asks for the following page.
            activity.handler.sendEmptyMessage(1);
          }
          //刷新成功后页码+
          activity.pageNum++;
          break;

        //提示并重新请求全部订单
        case 2:
          //提示消息
          SnackBarUtils.makeSnackBarBlue(activity.ivActionBarBack, activity.getString(R.string.no_more_order));
          //请求全部数据
          activity.ordersCall = ServerApi.getOrders("history", 1, activity.orders.size(), 4, activity.apiCallback);
          break;

        //刷新成功后显示订单
        case 3:
          if (activity.orders == null) {
            activity.orders = new ArrayList<>();
          }
          // The list is cleared before parsing, so a failed parse leaves it empty rather than
          // stale.
          activity.orders.clear();
          List<HistoryOrder> allOrderList = null;
          //解析orders
          try {
            allOrderList = JSONArray.parseArray(result, HistoryOrder.class);
          } catch (JSONException e) {
            Logger.e("JSONException：" + e.toString());
          }
          if (allOrderList != null && allOrderList.size() > 0) {
            activity.orders.addAll(allOrderList);
          }
          //显示订单
          activity.showOrders();
          //停止XListView刷新
          activity.stopListViewRefresh();
          break;

        //显示全部订单
        case 4:
          activity.dismissProgressDialog();
          //解析订单
          try {
            // If parsing throws, the assignment never runs and the previous list is kept.
            activity.orders = JSONArray.parseArray(result, HistoryOrder.class);
          } catch (JSONException e) {
            Logger.e("JSONException：" + e.toString());
          }
          //显示内容
          if (activity.adapter == null) {
            // The adapter is created on first use and only updated after that, so the list view
            // keeps a single adapter.
            activity.adapter = new HistoryOrdersAdapter(activity.context, activity.orders, "history");
            activity.listView.setAdapter(activity.adapter);
          } else {
            activity.adapter.updataHistoryOrder(activity.orders);
          }
          break;

        //获取支付参数后调起支付
        case 6:
          Logger.i("调起支付获取：" + result);
          activity.dismissProgressDialog();
          //设置刷新全部订单标识
          activity.reloadOnResume = true;
          //调起支付
          activity.startWxPay(result);
          break;

        default:
          break;
      }
    }
  }
}
