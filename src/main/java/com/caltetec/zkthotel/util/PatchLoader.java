/*
 * Manages hot-fix patch loading through AndFix's PatchManager, shared in one static field.
 * initPatch creates a fresh manager at startup and loads the patches it already holds. loadPatch
 * takes the file name saved under "PatchDownloadFileName" in prefs and looks for it in
 * ApiConstants.PATCH_DIR. It swaps out the loaded patches for that file and removes the download
 * once a same-named copy exists under the app's files directory. It records the name under
 * "PatchLastloadFileName" and returns a status text instead of throwing. Both entry points do
 * nothing when isPatchEnabled is false.
 */
package com.caltetec.zkthotel.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.euler.andfix.patch.PatchManager;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.application.BaseApplication;

import java.io.File;

public class PatchLoader {
    /**
     * Created lazily by getPatchManager; initPatch always replaces it with a new instance.
     */
    public static PatchManager patchManager;

    public static PatchManager getPatchManager(Context context) {
        if (patchManager == null) {
            patchManager = new PatchManager(context);
            // Initialised with the app version name.
            patchManager.init(BaseApplication.getVersionName());

        }
        return patchManager;
    }

    public static void initPatch(Context context) {
        if (isPatchEnabled()) {
            patchManager = new PatchManager(context);
            patchManager.init(BaseApplication.getVersionName());
            patchManager.loadPatch();
        }
    }

    private static boolean isPatchEnabled() {
        // Huawei devices on API 23 or higher, and Coolpad devices whose model contains "7251" on
        // API 18, are always excluded, whatever the preference says.
        if ((Build.BRAND.contains("HUAWEI") && Build.VERSION.SDK_INT >= 23) || (Build.BRAND.contains("Coolpad") && Build.MODEL.contains("7251") && Build.VERSION.SDK_INT == 18)) {
            return false;
        }
        // Defaults to disabled when the "FlagUseAndFix" preference was never saved.
        return PrefUtils.getBooleanData(BaseApplication.getIntstance(), "FlagUseAndFix", false);
    }

    public static String loadPatch(Context context) {
        String result = "";
        if (!isPatchEnabled()) {
            // Each early exit returns a short status text for the caller to show or log.
            return "机型不支持";
        }

        try {
            String appDir = com.caltetec.zkthotel.api.ApiConstants.PATCH_DIR;
            File filePath = new File(appDir);
            if (!filePath.exists()) {
                //没有补丁文件夹
                return "文件夹不存在";
            }

            String patchFileName = PrefUtils.getStringData(BaseApplication.getIntstance(), "PatchDownloadFileName", "");
            // Rejects a missing or empty name and any name not ending in ".apatch".
            if (TextUtils.isEmpty(patchFileName) || !patchFileName.endsWith(".apatch")) {
                //没有或不是有效apatch补丁文件
                return "补丁文件不存在";
            }

            String apatch = appDir + File.separator + patchFileName;
            filePath = new File(apatch);
            if (!filePath.exists()) {
                //下载下来的补丁文件不存在
                return "补丁文件不存在";
            }

            patchManager = getPatchManager(context);

            //移除已加载的补丁
            patchManager.removeAllPatch();
            // The order is remove, init, add, init, load, so the patch loaded afterwards is the
            // newly added file and not ones loaded earlier.
            patchManager.init(BaseApplication.getVersionName());

            //添加补丁包
            patchManager.addPatch(apatch);
            patchManager.init(BaseApplication.getVersionName());
            //加载补丁包
            patchManager.loadPatch();

            com.maning.logger.Logger.i("AndFix------apatch:" + apatch + " added.");

            String copiedPatchPath = context.getFilesDir() + File.separator + "apatch" + File.separator + patchFileName;

            //补丁已复制到应用目录时删除下载的补丁文件
            File copiedPatch = new File(copiedPatchPath);
            // The download is deleted only when a same-named file exists under filesDir/apatch. If
            // no copy is there, the download stays in place for a later attempt.
            if (copiedPatch.exists() && copiedPatch.isFile()) {
                if (!filePath.delete()) {
                    Log.e("ZKT", apatch + " delete fail");
                }
            }

            // Saved only after loadPatch and the delete step have run without an exception.
            PrefUtils.saveStringData(context, "PatchLastloadFileName", patchFileName);

            result = "加载成功：" + patchFileName;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception ends the load, and its message is returned after the error prefix.
            result = "异常：" + ex.getMessage();
        }

        return result;

    }
}
