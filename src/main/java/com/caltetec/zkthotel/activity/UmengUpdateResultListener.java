/*
 * Records the Umeng update check result in the app_version_update preference: true when a new
 * version exists, false when the app is already current, and unchanged on a timeout or any other
 * status.
 */
package com.caltetec.zkthotel.activity;

import com.maning.logger.Logger;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.SnackBarUtils;

/**
 * 处理友盟更新返回的结果
 */
class UmengUpdateResultListener implements UmengUpdateListener {
    final MainActivity activity;
    UmengUpdateResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
        switch (updateStatus) {
            case 0: // 有版本更新
                // updateResponse is read only in this case, where its target_size and size are
                // logged.
                Logger.i("Umeng更新-----有新版本了---新版文件大小为：" + updateResponse.target_size + "---下载文件大小为：" + updateResponse.size);
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "app_version_update", true);
                break;
            case 1: // 已经是最新版本了
                Logger.i("Umeng更新-----没有新版本");
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "app_version_update", false); // 没有更新
                // updateEnabled is a one-shot gate: while it is false, the no-new-version snackbar
                // is shown and the flag is set true, so later checks stay silent.
                if (!activity.updateEnabled) {
                    SnackBarUtils.makeSnackBarBlue(activity.tvTabHotel, activity.getString(R.string.version_update_check_no));
                    activity.updateEnabled = true;
                }
                break;
            case 3: // 超时
                Logger.i("Umeng更新-----超时");
                break;
        }
    }
}
