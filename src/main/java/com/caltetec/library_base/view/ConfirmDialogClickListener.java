/*
 * Dispatches ConfirmDialog button taps by view id. Confirm or cancel first dismisses the dialog,
 * then calls doConfirm or doCancel if a listener is set. Any other id does nothing.
 */
package com.caltetec.library_base.view;

import android.view.View;

import com.caltetec.library_base.R;

class ConfirmDialogClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    ConfirmDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.doConfirm();
            }
        } else if (id == R.id.cancel) {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.doCancel();
            }
        }
    }
}
