/*
 * Runnable that downloads a patch file into ApiConstants.PATCH_DIR, records the file name in
 * preferences, then asks PatchLoader to load a patch with the application context.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.maning.logger.Logger;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.DownloadFileUtils;
import com.caltetec.zkthotel.util.PatchLoader;

/**
 * @describe 下载补丁包
 */
class PatchDownloadTask implements Runnable {
    final MainActivity activity;
    final String downloadUrl;
    PatchDownloadTask(MainActivity mainActivity, String url) {
        this.activity = mainActivity;
        this.downloadUrl = url;
    }
    @Override
    public void run() {
        String download_path = DownloadFileUtils.downloadFile(downloadUrl, ApiConstants.PATCH_DIR);
        Logger.i("下载文件的路径：" + download_path);
        // An empty path skips saving the name but loadPatch still runs, so any name saved earlier
        // stays in place.
        if (!TextUtils.isEmpty(download_path)) {
            // 保存补丁包的名字
            PrefUtils.saveStringData(BaseApplication.getIntstance(), "PatchDownloadFileName", DownloadFileUtils.getFileName(download_path));
        }

        // 加载补丁
        PatchLoader.loadPatch(BaseApplication.getIntstance());
    }
}
