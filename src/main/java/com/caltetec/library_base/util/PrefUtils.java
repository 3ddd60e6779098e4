/*
 * Saves and reads booleans and strings in one private SharedPreferences file named config, which
 * getPreferences opens on each call.
 */
package com.caltetec.library_base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and strings kept in the app's SharedPreferences file.
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread, and its success flag is not passed
        // back to the caller.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getStringData(Context context, String key, String defValue) {
        // getString returns defValue when the key is absent.
        return getPreferences(context).getString(key, defValue);
    }
}
