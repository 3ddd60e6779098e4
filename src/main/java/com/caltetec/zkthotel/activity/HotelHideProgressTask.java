/*
 * Runnable that hides the hotel home screen's progress wheel by setting it GONE, which also gives
 * up its layout space.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

class HotelHideProgressTask implements Runnable {
    final HotelHomeActivity activity;

    HotelHideProgressTask(HotelHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressWheel.setVisibility(View.GONE);
    }
}
