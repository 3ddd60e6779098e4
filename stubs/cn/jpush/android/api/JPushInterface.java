/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface), an outside push service that no registry
 * serves and that cannot run here. init registers locally: it gives the device a registration id,
 * kept in the app's preferences, that getRegistrationID returns ("" before init). stopPush and
 * resumePush are remembered there too. No push server reaches it: openNotification plays a
 * notification that has arrived and that the user opens.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URISyntaxException;
import java.util.UUID;

public final class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /**
     * Setting: a notification pushed with an intent uri (the activity to open and its extras, e.g.
     * "intent:#Intent;component=<package>/<activity>;S.<key>=<value>;end") is opened by the user, so
     * that activity starts in a new task with those extras. While push is stopped no notification
     * arrives, and this returns false.
     */
    public static boolean openNotification(Context context, String intentUri) throws URISyntaxException {
        if (prefs(context).getBoolean(KEY_STOPPED, false)) {
            return false;
        }
        Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
