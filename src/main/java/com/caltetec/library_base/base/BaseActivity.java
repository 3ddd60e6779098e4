/*
 * Gives subclasses one lazily built loading dialog that can be shown as cancelable or not and then
 * dismissed, plus a helper for the screen width in pixels.
 */
package com.caltetec.library_base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Base of the app's activities: a shared loading dialog and the screen width.
 */
public class BaseActivity extends Activity {

    private ProgressDialog progressDialog;

    /**
     * 显示加载对话框，返回键可取消
     */
    public void showProgressDialog() {
        showProgressDialog(true);
    }

    /**
     * 显示加载对话框，不可取消
     */
    public void showProgressDialogNotCancle() {
        showProgressDialog(false);
    }

    private void showProgressDialog(boolean cancelable) {
        // The dialog is built once and reused, and only its cancelable flag is reset on each show,
        // so the two public show methods change how the same dialog behaves.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setCancelable(cancelable);
        // Checking isShowing lets a show method be called again while the dialog is up without
        // calling show a second time.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 屏幕宽度，单位px
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
