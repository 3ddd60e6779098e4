/*
 * Stand-in for Umeng update (com.umeng.update.UmengUpdateAgent), an outside service that no registry
 * serves and that cannot run here. update() reports, on the main thread, the state that
 * setUpdateResult gives ("no update" unless a test sets another) and shows nothing, so the dialog
 * listener is never called.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;

    private static int sStatus = STATUS_NO_UPDATE;
    private static UpdateResponse sResponse;
    private static UmengUpdateListener sUpdateListener;

    private UmengUpdateAgent() {
    }

    /**
     * Setting: the state that later update() calls report.
     */
    public static synchronized void setUpdateResult(int status, UpdateResponse response) {
        sStatus = status;
        sResponse = response;
    }

    /**
     * Nothing is downloaded here.
     */
    public static void setDeltaUpdate(boolean deltaUpdate) {
    }

    /**
     * No dialog is shown here.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static synchronized void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    /**
     * No dialog is shown here, so no button press ever reaches the listener.
     */
    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        final int status;
        final UpdateResponse response;
        synchronized (UmengUpdateAgent.class) {
            status = sStatus;
            response = sResponse;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener;
                synchronized (UmengUpdateAgent.class) {
                    listener = sUpdateListener;
                }
                if (listener != null) {
                    listener.onUpdateReturned(status, response);
                }
            }
        });
    }
}
