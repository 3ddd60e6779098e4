package com.caltetec.zkthotel.activity;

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
        activity.showInfoPopup(activity.orderSuccess.getZkt_coupon_amount(), String.valueOf(totalAmount - discountAmount));
    }
}
