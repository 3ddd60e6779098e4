/*
 * Stand-in for Umeng update's dialog listener (com.umeng.update.UmengDialogButtonListener), an outside
 * service that no registry serves here: told which button of the update dialog was pressed.
 */
package com.umeng.update;

public interface UmengDialogButtonListener {

    void onClick(int status);
}
