/*
 * Stand-in for AndFix's PatchManager (com.alipay.euler.andfix.patch.PatchManager), an outside
 * hot-fix library that no registry serves and that cannot work here. It keeps the patch files in
 * <filesDir>/apatch (cleared when the app version changes) and applies nothing.
 */
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchManager {

    private static final String PATCH_DIR = "apatch";
    private static final String PREFS = "apatch_stand_in";
    private static final String KEY_APP_VERSION = "app_version";

    private final File mPatchDir;
    private final SharedPreferences mPrefs;

    public PatchManager(Context context) {
        mPatchDir = new File(context.getFilesDir(), PATCH_DIR);
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Prepares the patch folder; patches stored for another app version are removed.
     */
    public void init(String appVersion) {
        if (!String.valueOf(appVersion).equals(mPrefs.getString(KEY_APP_VERSION, null))) {
            removeAllPatch();
            mPrefs.edit().putString(KEY_APP_VERSION, String.valueOf(appVersion)).apply();
        }
        mPatchDir.mkdirs();
    }

    /**
     * Patches cannot be applied here; the stored ones are left as they are.
     */
    public void loadPatch() {
    }

    public void removeAllPatch() {
        File[] files = mPatchDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Copies the patch file to <filesDir>/apatch/<its name>.
     */
    public void addPatch(String path) throws IOException {
        File source = new File(path);
        mPatchDir.mkdirs();
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(new File(mPatchDir, source.getName()));
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
