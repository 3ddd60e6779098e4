/*
 * Dismisses the room details popup when the close arrow is tapped.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

class HouseDetailsCloseListener implements View.OnClickListener {

    final HouseDetailsPopup popup;

    HouseDetailsCloseListener(HouseDetailsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
