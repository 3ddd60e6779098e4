package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.util.ImageCacheUtils;
import com.caltetec.zkthotel.application.BaseApplication;

/**
 * Clears the Picasso image cache, then hands completion to the BaseApplication handler so
 * SettingActivity.initData shows the new size on that handler's thread.
 */
class ClearCacheTask implements Runnable {
    final SettingCleanCacheDialogListener listener;

    ClearCacheTask(SettingCleanCacheDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ImageCacheUtils.cleanPicassoCache();
        BaseApplication.getHandler().post(new ClearCacheDoneTask(this));
    }
}
