/*
 * Callback run when the user confirms an AlertMessageDialog.
 */
package com.caltetec.library_base.view;

public interface AlertDialogListener {
    void doConfirm();
}
