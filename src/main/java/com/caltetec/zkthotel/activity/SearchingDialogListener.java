/*
 * Confirm callback for the warning dialog that SearchingTextWatcher opens; confirming takes no
 * further action.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.AlertDialogListener;

class SearchingDialogListener implements AlertDialogListener {
    final SearchingTextWatcher textWatcher;

    SearchingDialogListener(SearchingTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void doConfirm() {
    }
}
