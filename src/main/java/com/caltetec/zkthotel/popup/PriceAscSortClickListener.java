/*
 * Applies ascending price sorting: clears every sort box, marks the ascending one, hands its label
 * to the search screen and closes the popup.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class PriceAscSortClickListener implements View.OnClickListener {

    final SortPopup sortPopup;

    PriceAscSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View v) {
        sortPopup.resetChecks();
        sortPopup.priceAscCheck.setSelected(true);
        HotelSearchActivity searchActivity = (HotelSearchActivity) sortPopup.context;
        // After this, getRankType reports "2".
        searchActivity.searchSortOK("价格 低->高");
        sortPopup.dismiss();
    }
}
