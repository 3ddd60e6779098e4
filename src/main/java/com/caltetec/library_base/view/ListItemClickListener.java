/*
 * Handles a row tap in ListDialog. It dismisses the dialog, then passes the row position to the
 * callback if one is set; for example, the third row gives 2.
 */
package com.caltetec.library_base.view;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;
    ListItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.doConfirm(position);
        }
    }
}
