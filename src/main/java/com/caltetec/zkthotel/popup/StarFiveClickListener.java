/*
 * Toggles the five-star level in HotelStarPopup: after resetStarViews runs, the fiveStarSelected
 * flag flips and the label's background and text colour change with it. StarConfirmClickListener
 * later reads that flag to decide whether the label goes into the search.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

class StarFiveClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarFiveClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        // Same toggle as StarLowClickListener; the selected background is the one low uses.
        starPopup.resetStarViews();
        if (starPopup.fiveStarSelected) {
            starPopup.fiveStarSelected = false;
            starPopup.fiveStarText.setBackgroundResource(2130837641);
            starPopup.fiveStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        } else {
            // Choosing a level clears allStarsSelected so confirm sends the chosen labels;
            // deselecting leaves it unchanged.
            starPopup.fiveStarSelected = true;
            starPopup.allStarsSelected = false;
            starPopup.fiveStarText.setBackgroundResource(2130837638);
            starPopup.fiveStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.white_shadow));
        }
    }
}
