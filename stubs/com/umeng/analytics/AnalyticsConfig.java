/*
 * Stand-in for Umeng analytics settings (com.umeng.analytics.AnalyticsConfig), an outside service that
 * no registry serves and that cannot run here. Nothing is sent, so there is nothing to encrypt.
 */
package com.umeng.analytics;

public final class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static void enableEncrypt(boolean enable) {
    }
}
