/*
 * Stand-in for the maning logger (com.maning.logger.Logger), an outside library that no registry
 * serves here. The app also called it as com.maning.a.d and com.maning.log.Logger; those callers now
 * use this one. Written from the callers: static lines written through android.util.Log under the
 * tag given to init, filtered by the level set on the returned Settings.
 */
package com.maning.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Logger {

    private static final int JSON_INDENT = 2;

    private static String sTag = "Logger";
    private static volatile LogLevel sLogLevel = LogLevel.FULL;

    private Logger() {
    }

    /**
     * Sets the tag for every later line; the level is set on the returned Settings.
     */
    public static Settings init(String tag) {
        sTag = tag;
        return new Settings();
    }

    public static void d(String message) {
        log(Log.DEBUG, message);
    }

    public static void i(String message) {
        log(Log.INFO, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    /**
     * Writes a JSON object or array text indented; any other text is written as it is.
     */
    public static void json(String json) {
        String text = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(JSON_INDENT);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(JSON_INDENT);
                }
            } catch (JSONException e) {
                text = json;
            }
        }
        log(Log.DEBUG, text);
    }

    private static void log(int priority, String message) {
        if (sLogLevel != LogLevel.NONE) {
            Log.println(priority, sTag, String.valueOf(message));
        }
    }

    /**
     * Returned by init; logLevel(NONE) silences the Logger.
     */
    public static final class Settings {

        Settings() {
        }

        public Settings logLevel(LogLevel logLevel) {
            sLogLevel = logLevel;
            return this;
        }
    }
}
