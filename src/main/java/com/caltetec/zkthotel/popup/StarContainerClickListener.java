package com.caltetec.zkthotel.popup;

import android.view.View;

/**
 * Taken by the panel that holds the star buttons, so a tap between the buttons does not reach
 * the backdrop's StarPopupOutsideClickListener and close the popup.
 */
class StarContainerClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarContainerClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {

    }
}
