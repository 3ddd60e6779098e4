/*
 * Counts down the payment timers on the waiting-orders screen once per second. Message 1
 * decrements expire on each order with status 去支付 and sets every other order to zero, pushes the
 * orders to the adapter, and reposts itself. The chain ends once running turns false after every
 * order reaches zero. The activity is held weakly, so pending messages do not keep a destroyed
 * screen alive.
 */
package com.caltetec.zkthotel.activity;

import android.os.Handler;
import android.os.Message;

import com.maning.logger.Logger;
import com.caltetec.zkthotel.bean.HistoryOrder;

import java.lang.ref.WeakReference;

class WaitOrderHandler extends Handler {
    private final WeakReference activityRef;

    public WaitOrderHandler(WaitOrderActivity activity) {
        super();
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        WaitOrderActivity waitOrderActivity = (WaitOrderActivity)this.activityRef.get();
        // If the activity has been collected, the message is dropped and no new tick is posted, so
        // the loop stops.
        if(waitOrderActivity != null) {
            switch(message.what) {
                case 1: {
                    if(!waitOrderActivity.running) {
                        Logger.i("轮训进不来了....");
                    }
                    else {
                        Logger.i("轮训进来了....");
                        // With a null or empty order list nothing is reposted, so the loop ends
                        // here.
                        if(waitOrderActivity.orders != null && waitOrderActivity.orders.size() > 0) {
                            // counts orders whose countdown has finished
                            int expiredCount = 0;
                            int index;
                            for(index = 0; index < waitOrderActivity.orders.size(); ++index) {
                                HistoryOrder order = waitOrderActivity.orders.get(index);
                                long expire = order.getExpire();
                                // Orders not in the 去支付 status, and orders at 1 or less, count as
                                // finished and are pinned at 0. For example, expire 3 becomes 2,
                                // while expire 1 becomes 0 and is counted.
                                if(!"去支付".equals(order.getStatus()) || expire <= 1) {
                                    order.setExpire(0);
                                    ++expiredCount;
                                }
                                else {
                                    order.setExpire(expire - 1);
                                }
                            }

                            if(waitOrderActivity.ordersAdapter != null) {
                                waitOrderActivity.ordersAdapter.updataHistoryOrder(waitOrderActivity.orders);
                            }

                            // The next tick is posted before the all-expired check. One more tick
                            // therefore runs, finds running false and ends the chain.
                            waitOrderActivity.handler.sendEmptyMessageDelayed(1, 1000);
                            if(expiredCount == waitOrderActivity.orders.size()) {
                                waitOrderActivity.running = false;
                            }
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
