/*
 * Shows toasts through one shared Toast, so a new message overwrites the text and duration of the
 * current toast instead of queuing another. The toast is created on the first call with the
 * application context, not the caller's context.
 */
package com.caltetec.zkthotel.util;

import android.content.Context;
import android.widget.Toast;

import com.caltetec.zkthotel.application.BaseApplication;

public class ToastUtils {
    /**
     * Once created, the toast keeps its first context for the life of the process.
     */
    private static Toast toast = null;

    public static void showLongToast(Context context, String msg ) {
        if (toast == null) {
            toast = Toast.makeText( context.getApplicationContext(), msg, Toast.LENGTH_LONG );
        } else {
            toast.setText( msg );
            toast.setDuration( Toast.LENGTH_LONG );
        }
        toast.show();
    }

    public static void showShortToast(Context context, String msg ) {
        if (toast == null) {
            toast = Toast.makeText( context.getApplicationContext(), msg, Toast.LENGTH_SHORT );
        } else {
            toast.setText( msg );
            toast.setDuration( Toast.LENGTH_SHORT );
        }
        toast.show();
    }

    public static void showShortToast(String msg ) {
        if (toast == null) {
            // For callers without a Context; it uses the application instance.
            toast = Toast.makeText( BaseApplication.getIntstance(), msg, Toast.LENGTH_SHORT );
        } else {
            toast.setText( msg );
            toast.setDuration( Toast.LENGTH_SHORT );
        }
        toast.show();
    }

    /**
     * duration is passed straight to Toast, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToast(Context context, String msg , int duration) {
        if (toast == null) {
            toast = Toast.makeText( context.getApplicationContext(), msg, duration );
        } else {
            toast.setText( msg );
            toast.setDuration( duration );
        }
        toast.show();
    }
}
