/*
 * Applies sales sorting: clears every sort box, marks the sales one, hands its label to the search
 * screen and closes the popup.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class SalesSortClickListener implements View.OnClickListener {

    final SortPopup sortPopup;

    SalesSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View v) {
        sortPopup.resetChecks();
        sortPopup.salesCheck.setSelected(true);
        HotelSearchActivity searchActivity = (HotelSearchActivity) sortPopup.context;
        // After this, getRankType reports "1".
        searchActivity.searchSortOK("销量 高->低");
        sortPopup.dismiss();
    }
}
