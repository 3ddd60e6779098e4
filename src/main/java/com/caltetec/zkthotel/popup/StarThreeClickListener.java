/*
 * Switches the three-star level of HotelStarPopup on or off. resetStarViews runs first, then
 * threeStarSelected flips and the label's background and text colour follow;
 * StarConfirmClickListener adds the label to the search only while the flag is true and
 * allStarsSelected is false.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

class StarThreeClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarThreeClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        // Same toggle as StarLowClickListener; the selected background is the one low uses.
        starPopup.resetStarViews();
        if (starPopup.threeStarSelected) {
            starPopup.threeStarSelected = false;
            starPopup.threeStarText.setBackgroundResource(2130837636);
            starPopup.threeStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        } else {
            // Turning a level on drops the all choice; turning it off does not restore it.
            starPopup.threeStarSelected = true;
            starPopup.allStarsSelected = false;
            starPopup.threeStarText.setBackgroundResource(2130837638);
            starPopup.threeStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.white_shadow));
        }
    }
}
