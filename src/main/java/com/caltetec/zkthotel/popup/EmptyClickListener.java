/*
 * A click listener that does nothing when a view it is set on is clicked.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final PricePopup owner;

    EmptyClickListener(PricePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
