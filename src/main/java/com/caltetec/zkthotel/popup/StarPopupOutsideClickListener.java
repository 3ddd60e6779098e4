/*
 * Closes the star popup when its backdrop is tapped, after asking the search screen to clear its
 * selection.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class StarPopupOutsideClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarPopupOutsideClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless the content view is on screen, so a click after dismissal has no
        // effect.
        if (starPopup.contentView.isShown()) {
            HotelSearchActivity searchActivity = (HotelSearchActivity) starPopup.context;
            searchActivity.clearSelection();
            starPopup.dismiss();
        }
    }
}
