/*
 * Applies descending price sorting: clears every sort box, marks the descending one, hands its
 * label to the search screen and closes the popup.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class PriceDescSortClickListener implements View.OnClickListener {

    final SortPopup sortPopup;

    PriceDescSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View v) {
        sortPopup.resetChecks();
        sortPopup.priceDescCheck.setSelected(true);
        HotelSearchActivity searchActivity = (HotelSearchActivity) sortPopup.context;
        // After this, getRankType reports "3".
        searchActivity.searchSortOK("价格 高->低");
        sortPopup.dismiss();
    }
}
