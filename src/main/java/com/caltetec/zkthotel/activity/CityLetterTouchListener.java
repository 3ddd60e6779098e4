/*
 * Handles touches on the city letter index. It jumps the city list to the row the adapter's alpha
 * index gives for the touched letter and shows that letter in an overlay, which the activity's
 * overlayHider hides 500 ms after the last touch.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.view.OnLetterTouchListener;

class CityLetterTouchListener implements OnLetterTouchListener {
    final CitylistActivity activity;

    CityLetterTouchListener(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        this.activity.listScrolling = false;
        // A letter with no entry in the adapter's index is ignored, so the list position and the
        // overlay stay as they were.
        if(this.activity.cityAdapter.getAlphaIndexer().get(letter) != null) {
            int position = this.activity.cityAdapter.getAlphaIndexer().get(letter);
            this.activity.listView.setSelection(position);
            this.activity.letterOverlay.setText(letter);
            this.activity.letterOverlay.setVisibility(View.VISIBLE);
            // The pending hide is removed before a new one is posted, so each touch restarts the
            // 500 ms timer and the overlay stays up while the finger moves across letters.
            BaseApplication.getHandler().removeCallbacks(this.activity.overlayHider);
            BaseApplication.getHandler().postDelayed(this.activity.overlayHider, 500);
        }
    }
}
