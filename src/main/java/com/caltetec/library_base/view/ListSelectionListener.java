/*
 * Callback that receives the index of the row picked in ListDialog.
 */
package com.caltetec.library_base.view;

public interface ListSelectionListener {
    void doConfirm(int position);
}
