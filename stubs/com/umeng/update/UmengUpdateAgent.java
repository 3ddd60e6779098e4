/*
 * Stand-in for Umeng update (com.umeng.update.UmengUpdateAgent), an outside service that no registry
 * serves and that cannot run here. update() reports, on the main thread, the state that
 * setUpdateResult gives ("no update" unless a test sets another). When that is an update and auto
 * popup is on, it shows the update dialog, whose buttons tell the dialog listener 5 (update now),
 * 6 (not now) or 7 (ignore this version); nothing is downloaded.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {

    private static final int STATUS_UPDATE = 0;
    private static final int STATUS_NO_UPDATE = 1;

    private static int sStatus = STATUS_NO_UPDATE;
    private static UpdateResponse sResponse;
    private static UmengUpdateListener sUpdateListener;
    private static UmengDialogButtonListener sDialogListener;
    private static boolean sAutoPopup;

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

    public static synchronized void setUpdateAutoPopup(boolean autoPopup) {
        sAutoPopup = autoPopup;
    }

    public static synchronized void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    public static synchronized void setDialogListener(UmengDialogButtonListener listener) {
        sDialogListener = listener;
    }

    public static void update(final Context context) {
        final int status;
        final UpdateResponse response;
        final boolean autoPopup;
        synchronized (UmengUpdateAgent.class) {
            status = sStatus;
            response = sResponse;
            autoPopup = sAutoPopup;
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
                if (status == STATUS_UPDATE && autoPopup) {
                    showUpdateDialog(context, response);
                }
            }
        });
    }

    private static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本大小：" + (response != null ? response.target_size : ""))
                .setPositiveButton("立即更新", new DialogButton(5))
                .setNegativeButton("以后再说", new DialogButton(6))
                .setNeutralButton("忽略该版", new DialogButton(7))
                .show();
    }

    private static final class DialogButton implements DialogInterface.OnClickListener {
        private final int mStatus;

        DialogButton(int status) {
            mStatus = status;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            UmengDialogButtonListener listener;
            synchronized (UmengUpdateAgent.class) {
                listener = sDialogListener;
            }
            if (listener != null) {
                listener.onClick(mStatus);
            }
        }
    }
}
