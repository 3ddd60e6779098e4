/*
 * Applies distance sorting: clears every sort box, marks the distance one, hands its label to the
 * search screen and closes the popup.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class DistanceSortClickListener implements View.OnClickListener {

    final SortPopup sortPopup;

    DistanceSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View v) {
        sortPopup.resetChecks();
        sortPopup.distanceCheck.setSelected(true);
        HotelSearchActivity searchActivity = (HotelSearchActivity) sortPopup.context;
        // After this, getRankType reports "4".
        searchActivity.searchSortOK("距离 近->远");
        sortPopup.dismiss();
    }
}
