/*
 * Selects "all" stars in the star popup. It sets the all flag, clears the four level flags and
 * restyles every label so only "all" looks highlighted. After this, getHotelStars returns "".
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

class StarAllClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarAllClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        starPopup.allStarsSelected = true;
        // The level flags are cleared as well, so a later tap on a level starts from nothing
        // selected rather than from its earlier state.
        starPopup.lowStarSelected = false;
        starPopup.threeStarSelected = false;
        starPopup.fourStarSelected = false;
        starPopup.fiveStarSelected = false;
        starPopup.allStarText.setBackgroundResource(R.drawable.pink_btn_bg_selected);
        // The low label gets the same background id that StarLowClickListener applies when it
        // turns low off.
        starPopup.lowStarText.setBackgroundResource(2130837635);
        starPopup.threeStarText.setBackgroundResource(2130837636);
        starPopup.fourStarText.setBackgroundResource(2130837637);
        starPopup.fiveStarText.setBackgroundResource(2130837641);
        starPopup.allStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.white_shadow));
        starPopup.lowStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        starPopup.threeStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        starPopup.fourStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
        starPopup.fiveStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
    }
}
