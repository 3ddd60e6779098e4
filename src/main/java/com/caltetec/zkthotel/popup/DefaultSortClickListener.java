/*
 * Applies the default sort: clears every sort box, marks the default one, hands its label to the
 * search screen and closes the popup.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class DefaultSortClickListener implements View.OnClickListener {

    final SortPopup sortPopup;

    DefaultSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View v) {
        sortPopup.resetChecks();
        sortPopup.defaultCheck.setSelected(true);
        HotelSearchActivity searchActivity = (HotelSearchActivity) sortPopup.context;
        // After this, getRankType reports "0".
        searchActivity.searchSortOK("默认推荐");
        sortPopup.dismiss();
    }
}
