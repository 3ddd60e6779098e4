/*
 * Toggles the low star level in the star popup, keeping its flag, label background and text colour
 * in step.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

class StarLowClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarLowClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        // Runs on every tap, so "all" loses its highlight even when this tap turns low off.
        starPopup.resetStarViews();
        if (starPopup.lowStarSelected) {
            starPopup.lowStarSelected = false;
            starPopup.lowStarText.setBackgroundResource(2130837635);
            starPopup.lowStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        } else {
            starPopup.lowStarSelected = true;
            // Only turning a level on clears allStarsSelected. Turning low off leaves it false,
            // and with no level selected getHotelStars still returns "".
            starPopup.allStarsSelected = false;
            starPopup.lowStarText.setBackgroundResource(2130837638);
            starPopup.lowStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.white_shadow));
        }
    }
}
