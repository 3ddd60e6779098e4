/*
 * Connects the XListView's pull gestures to the history-orders activity. Load-more requests the
 * next page with code 1, or, when offline, shows a notice and stops the refresh indicator without
 * sending anything. Pull-to-refresh is passed on to refreshOrders.
 */
package com.caltetec.zkthotel.activity;

import com.maning.libraryxlistview.IXListViewListener;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.util.SnackBarUtils;

class HistoryOrdersRefreshListener implements IXListViewListener {
  final HistoryOrdersActivity activity;

  HistoryOrdersRefreshListener(HistoryOrdersActivity activity) {
    this.activity = activity;
  }

  /**
   * 刷新加载更多
   */
  @Override
  public void onLoadMore() {
    //判断网络是否可用，不可用则提示
    if (NetworkUtils.isNetworkConnected(activity.context)) {
      //取消刷新请求
      if (activity.ordersCall != null) {
        // Any request still held in ordersCall is cancelled before the new one replaces it.
        activity.ordersCall.cancel();
      }
      //请求下一页数据
      activity.ordersCall = ServerApi.getOrders("history", activity.pageNum, activity.pageSize, 1, activity.apiCallback);
    } else {
      //提示信息
      SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, activity.getString(R.string.network_unused));
      //停止刷新
      activity.stopListViewRefresh();
    }
  }

  /**
   * 刷新重新加载
   */
  @Override
  public void onRefresh() {
    activity.refreshOrders();
  }
}
