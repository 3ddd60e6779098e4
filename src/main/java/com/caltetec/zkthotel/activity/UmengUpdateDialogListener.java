/*
 * Reacts to the buttons of the Umeng update dialog: the update choice clears the
 * app_version_update flag, while the not-now and ignore choices both call
 * MainActivity.forceUpdateCheck().
 */
package com.caltetec.zkthotel.activity;

import com.maning.logger.Logger;
import com.umeng.update.UmengDialogButtonListener;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.application.BaseApplication;

class UmengUpdateDialogListener implements UmengDialogButtonListener {
    final MainActivity activity;
    UmengUpdateDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(int status) {
        // Statuses 5, 6 and 7 match the choices named in the logs; any other status is ignored.
        switch (status) {
            case 5:
                Logger.i("Umeng更新-----点击了更新");
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "app_version_update", false); // 没有更新
                break;
            case 6:
                Logger.i("Umeng更新-----点击了暂时不更新");
                activity.forceUpdateCheck();
                break;
            case 7:
                Logger.i("Umeng更新-----点击了忽略");
                activity.forceUpdateCheck();
                break;
        }
    }
}
