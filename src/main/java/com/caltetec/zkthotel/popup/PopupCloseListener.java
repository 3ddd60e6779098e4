/*
 * Dismisses the room details popup when its backdrop root is tapped, just like the close arrow.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

    final HouseDetailsPopup popup;

    PopupCloseListener(HouseDetailsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
