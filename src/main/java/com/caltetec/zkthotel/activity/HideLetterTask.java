/*
 * Hides the letter overlay of CitylistActivity. Posting it with a delay lets the overlay disappear
 * some time after the last letter touch.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

class HideLetterTask implements Runnable {
    final CitylistActivity activity;

    HideLetterTask(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public void run() {
        this.activity.letterOverlay.setVisibility(View.GONE);
    }
}
