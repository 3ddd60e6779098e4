package com.caltetec.zkthotel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caltetec.zkthotel.application.BaseApplication;

/**
 * 软键盘、拨号与版本信息
 */
public class InputUtils {

    /**
     * 隐藏软键盘
     */
    public static void hiddenInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 打开拨号界面
     */
    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getIntstance().startActivity(intent);
    }

    public static int getAppVersionCode(Context context) {
        return BaseApplication.getVersionCode();
    }

    public static String getAppVersionName(Context context) {
        return BaseApplication.getVersionName();
    }
}
