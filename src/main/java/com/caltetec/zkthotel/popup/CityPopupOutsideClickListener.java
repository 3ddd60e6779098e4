/*
 * Closes the city popup when its backdrop is tapped, after asking the search screen to clear its
 * selection.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class CityPopupOutsideClickListener implements View.OnClickListener {

    final CityListPopup cityPopup;

    CityPopupOutsideClickListener(CityListPopup cityPopup) {
        this.cityPopup = cityPopup;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless the content view is on screen, so a click after dismissal has no
        // effect.
        if (cityPopup.contentView.isShown()) {
            HotelSearchActivity searchActivity = (HotelSearchActivity) cityPopup.context;
            searchActivity.clearSelection();
            cityPopup.dismiss();
        }
    }
}
