package com.caltetec.zkthotel.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.caltetec.zkthotel.application.BaseApplication;

/**
 * 推送ID与设备信息（设备注册用）
 */
public class PushUtils {

    /**
     * 推送注册ID，注册完成前为空
     */
    public static String getPushID() {
        return JPushInterface.getRegistrationID(BaseApplication.getIntstance());
    }

    /**
     * 设备名字
     */
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 屏幕分辨率，如"1080x1920"
     */
    public static String getScreenSize() {
        DisplayMetrics metrics = BaseApplication.getIntstance().getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * 硬件（处理器）型号
     */
    public static String getDeviceCPU() {
        return Build.HARDWARE;
    }

    /**
     * 手机型号
     */
    public static String getPhoneName() {
        return Build.MODEL;
    }

    /**
     * The IMEI where the system still gives it; else the device's ANDROID_ID.
     */
    public static String getDeviceIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }
}
