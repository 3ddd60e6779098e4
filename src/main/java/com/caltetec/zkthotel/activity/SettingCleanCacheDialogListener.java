/*
 * Confirm-dialog callbacks: confirming starts a new Thread running ClearCacheTask, built with this
 * listener, so the work runs off the calling thread. Cancelling does nothing.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ConfirmDialogListener;

class SettingCleanCacheDialogListener implements ConfirmDialogListener {
    final SettingActivity activity;

    SettingCleanCacheDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void doCancel() {
    }

    public void doConfirm() {
        new Thread(new ClearCacheTask(this)).start();
    }
}
