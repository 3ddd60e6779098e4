package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class StarConfirmClickListener implements View.OnClickListener {

    final HotelStarPopup starPopup;

    StarConfirmClickListener(HotelStarPopup starPopup) {
        this.starPopup = starPopup;
    }

    @Override
    public void onClick(View v) {
        // selectedStars holds the labels of the chosen buttons, in button order. "All", or no
        // level chosen (getHotelStars gives "" for both), puts the "all" label, so the list is
        // never empty for searchLevelOK.
        starPopup.selectedStars.clear();
        if (!starPopup.allStarsSelected) {
            if (starPopup.lowStarSelected) {
                starPopup.selectedStars.add(starPopup.lowStarText.getText().toString());
            }
            if (starPopup.threeStarSelected) {
                starPopup.selectedStars.add(starPopup.threeStarText.getText().toString());
            }
            if (starPopup.fourStarSelected) {
                starPopup.selectedStars.add(starPopup.fourStarText.getText().toString());
            }
            if (starPopup.fiveStarSelected) {
                starPopup.selectedStars.add(starPopup.fiveStarText.getText().toString());
            }
        }
        if (starPopup.selectedStars.isEmpty()) {
            starPopup.selectedStars.add(starPopup.allStarText.getText().toString());
        }
        starPopup.dismiss();
        HotelSearchActivity searchActivity = (HotelSearchActivity) starPopup.context;
        searchActivity.searchLevelOK(starPopup.selectedStars);
    }
}
