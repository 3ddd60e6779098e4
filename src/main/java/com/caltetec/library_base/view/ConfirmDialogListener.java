/*
 * Callbacks for the confirm and cancel buttons of ConfirmDialog.
 */
package com.caltetec.library_base.view;

public interface ConfirmDialogListener {
    void doConfirm();

    void doCancel();
}
