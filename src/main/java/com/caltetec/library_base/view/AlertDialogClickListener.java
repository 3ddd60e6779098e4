/*
 * Handles taps inside AlertMessageDialog. A tap on the confirm view dismisses the dialog first,
 * then calls the dialog's listener if one is set. Taps on views with any other id are ignored.
 */
package com.caltetec.library_base.view;

import android.view.View;

import com.caltetec.library_base.R;

class AlertDialogClickListener implements View.OnClickListener {
    final AlertMessageDialog dialog;
    AlertDialogClickListener(AlertMessageDialog dialog) {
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
        }
    }
}
