/*
 * Stand-in for Umeng online config (com.umeng.onlineconfig.OnlineConfigAgent), an outside service
 * that no registry serves and that cannot run here. getConfigParams answers from a local store of
 * parameters, empty unless setConfigParam filled it (as a test may).
 */
package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private static final Map<String, String> sParams = new HashMap<String, String>();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /**
     * Setting: stores a parameter in the local store; a null value removes it.
     */
    public static void setConfigParam(String key, String value) {
        synchronized (sParams) {
            if (value == null) {
                sParams.remove(key);
            } else {
                sParams.put(key, value);
            }
        }
    }

    public void setDebugMode(boolean debug) {
    }

    /**
     * There is no server to refresh from; the local store stays as it is.
     */
    public void updateOnlineConfig(Context context) {
    }

    /**
     * The stored value, or "" when the parameter is not set.
     */
    public String getConfigParams(Context context, String key) {
        synchronized (sParams) {
            String value = sParams.get(key);
            return value == null ? "" : value;
        }
    }
}
