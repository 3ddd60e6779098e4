/*
 * Posted work that closes the progress dialog and shows the info popup with the coupon amount and
 * the payable total.
 */
package com.caltetec.zkthotel.activity;

import java.math.BigDecimal;

class OrderDetailsCouponRunnable implements Runnable {
    final OrderDetailsActivity activity;
    final double totalAmount;
    final double discountAmount;
    OrderDetailsCouponRunnable(OrderDetailsActivity orderDetailsActivity, double totalAmount, double discountAmount) {
        this.activity = orderDetailsActivity;
        this.totalAmount = totalAmount;
        this.discountAmount = discountAmount;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        // Subtracting via BigDecimal.valueOf gives exact decimal text: 100.1 minus 20.05 yields
        // "80.05", not a raw double difference.
        activity.showInfoPopup(activity.orderSuccess.getZkt_coupon_amount(), BigDecimal.valueOf(totalAmount).subtract(BigDecimal.valueOf(discountAmount)).toString());
    }
}
