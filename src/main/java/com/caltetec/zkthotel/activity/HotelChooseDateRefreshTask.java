/*
 * Runnable that rebuilds the date picker's views through addDateViews, using the activity's state
 * at the moment it runs.
 */
package com.caltetec.zkthotel.activity;

class HotelChooseDateRefreshTask implements Runnable {
  final HotelChooseDateActivity activity;

  HotelChooseDateRefreshTask(HotelChooseDateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.addDateViews();
  }
}
