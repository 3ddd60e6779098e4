/*
 * Drives a once-per-second countdown over the activity's orders. Each message 1 lowers the expiry
 * of every unexpired "去支付" order by one and zeroes the rest. It then pushes the list to the
 * adapter and posts the next tick. A weak reference lets the activity be collected while ticks are
 * queued. The loop ends once isActive is false or no orders remain.
 */
package com.caltetec.zkthotel.activity;

import android.os.Handler;
import android.os.Message;

import com.caltetec.zkthotel.bean.HistoryOrder;

import java.lang.ref.WeakReference;

class HistoryOrdersCountdownHandler extends Handler {
  private final WeakReference<HistoryOrdersActivity> activityRef;

  public HistoryOrdersCountdownHandler(HistoryOrdersActivity activity) {
    activityRef = new WeakReference<>(activity);
  }

  @Override
  public void handleMessage(final Message msg) {
    super.handleMessage(msg);
    final HistoryOrdersActivity activity = activityRef.get();
    if (activity != null) {
      switch (msg.what) {
        //倒计时
        case 1:
          //若处于活跃状态，有订单则继续刷新
          if (activity.isActive && activity.orders != null && activity.orders.size() > 0) {
            int num = 0;
            for (int i = 0; i < activity.orders.size(); i++) {
              HistoryOrder order = activity.orders.get(i);
              long expireTime = order.getExpire();
              //若订单待支付且未过期，过期时间减1
              if ("去支付".equals(order.getStatus()) && expireTime > 1L) {
                // Any other status, or an expiry of 1 or less, is pinned to 0 and counted as
                // expired. So an expiry of 1 becomes 0 rather than being decremented.
                order.setExpire(expireTime - 1L);
              } else {
                order.setExpire(0L);
                num += 1;
              }
            }

            //更新订单列表
            if (activity.adapter != null) {
              activity.adapter.updataHistoryOrder(activity.orders);
            }

            //递归显示倒计时
            activity.handler.sendEmptyMessageDelayed(1, 1000);

            //若全部订单已超时，则取消刷新
            if (num == activity.orders.size()) {
              // The tick already posted above will find isActive false and stop the loop.
              activity.isActive = false;
            }
          }
          break;
      }
    }
  }
}
