/*
 * Closes the sort popup when its backdrop is tapped, after asking the search screen to clear its
 * selection.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class SortPopupOutsideClickListener implements View.OnClickListener {

    final SortPopup sortPopup;

    SortPopupOutsideClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless the content view is on screen, so a click after dismissal has no
        // effect.
        if (sortPopup.contentView.isShown()) {
            HotelSearchActivity searchActivity = (HotelSearchActivity) sortPopup.context;
            searchActivity.clearSelection();
            sortPopup.dismiss();
        }
    }
}
