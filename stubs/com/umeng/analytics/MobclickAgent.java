/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), an outside service that no
 * registry serves and that cannot run here. Nothing is read back by the app, so it records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
