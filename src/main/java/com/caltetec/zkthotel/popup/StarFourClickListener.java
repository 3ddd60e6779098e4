/*
 * Click handler for the four-star label of HotelStarPopup: once resetStarViews has run, it flips
 * fourStarSelected and restyles the label to match, and that flag is what StarConfirmClickListener
 * checks when it collects the labels for searchLevelOK.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

class StarFourClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarFourClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        // Same toggle as StarLowClickListener; the selected background is the one low uses.
        starPopup.resetStarViews();
        if (starPopup.fourStarSelected) {
            starPopup.fourStarSelected = false;
            starPopup.fourStarText.setBackgroundResource(2130837637);
            starPopup.fourStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        } else {
            // Selecting also turns off allStarsSelected, since confirm skips every level while
            // that flag is set.
            starPopup.fourStarSelected = true;
            starPopup.allStarsSelected = false;
            starPopup.fourStarText.setBackgroundResource(2130837638);
            starPopup.fourStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.white_shadow));
        }
    }
}
