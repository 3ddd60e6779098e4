/*
 * Runnable that closes the date picker with the activity's startDay and endDay, read when run
 * executes rather than when the task is created.
 */
package com.caltetec.zkthotel.activity;

/**
 * 应用时间
 */
class HotelChooseDateApplyTask implements Runnable {
  final HotelChooseDateActivity activity;

  HotelChooseDateApplyTask(HotelChooseDateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finishWithResult(activity.startDay, activity.endDay);
  }
}
