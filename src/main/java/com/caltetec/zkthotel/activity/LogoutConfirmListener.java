/*
 * Handles the logout confirm dialog for ModifyInfoActivity: cancel does nothing, while confirm
 * clears the login through UserManager, opens the login screen with the activity's context, then
 * finishes the activity.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ConfirmDialogListener;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.UserManager;

class LogoutConfirmListener implements ConfirmDialogListener {
    final ModifyInfoActivity activity;
    LogoutConfirmListener(ModifyInfoActivity modifyInfoActivity) {
        this.activity = modifyInfoActivity;
    }

    public void doCancel() {
        // 不做任何处理
    }

    public void doConfirm() {
        UserManager.quiteLogin();
        ActivityNavigator.startLoginActivity(activity.context);
        activity.finish();
    }
}
