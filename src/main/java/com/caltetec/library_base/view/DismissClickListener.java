/*
 * Click handler that only dismisses its ListDialog; it calls no listener, so cancelling reports
 * nothing.
 */
package com.caltetec.library_base.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ListDialog dialog;
    DismissClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
