package com.caltetec.zkthotel.util;

import android.text.TextUtils;

import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.AppPatch;
import com.caltetec.zkthotel.bean.Cities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App data kept in the ACache, like UserManager. A date flag holds the day it was put and reads
 * back empty on any later day, which tells the caller that the cached data has expired.
 */
public class AppCache {

    private static final String KEY_HOTEL_IMAGES = "ZKT_HotelImages_";
    private static final String KEY_APP_PATCH = "ZKT_AppPatch";
    private static final String KEY_LAST_CITY = "ZKT_LastCityChoose";
    private static final String KEY_ALL_CITY_DATE_FLAG = "ZKT_AllCityDateFlag";
    private static final String KEY_HOT_CITY_DATE_FLAG = "ZKT_HotCityDateFlag";
    private static final String KEY_HOTEL_INFOS_BY_USER = "ZKT_HotelInfosByUser_";
    private static final String KEY_HOME_HOTEL_LIST_DATE_FLAG = "ZKT_HomeHotelListDateFlag_";

    public static String getHotelImagesByHotelId(String hotelId) {
        return getString(KEY_HOTEL_IMAGES + hotelId);
    }

    public static void putHotelImagesByHotelId(String hotelId, String json) {
        putString(KEY_HOTEL_IMAGES + hotelId, json);
    }

    public static AppPatch getAppPatchFromCache() {
        return (AppPatch) BaseApplication.getACache().getAsObject(KEY_APP_PATCH);
    }

    public static void putAppPatchToCache(AppPatch appPatch) {
        BaseApplication.getACache().remove(KEY_APP_PATCH);
        BaseApplication.getACache().put(KEY_APP_PATCH, appPatch);
    }

    public static Cities getLastCityChoose() {
        return (Cities) BaseApplication.getACache().getAsObject(KEY_LAST_CITY);
    }

    public static void putLastCityChoose(Cities cities) {
        BaseApplication.getACache().remove(KEY_LAST_CITY);
        BaseApplication.getACache().put(KEY_LAST_CITY, cities);
    }

    public static void putAllCityDateFlag() {
        putDateFlag(KEY_ALL_CITY_DATE_FLAG);
    }

    public static String getAllCityDateFlag() {
        return getDateFlag(KEY_ALL_CITY_DATE_FLAG);
    }

    public static void putHotCityDateFlag() {
        putDateFlag(KEY_HOT_CITY_DATE_FLAG);
    }

    public static String getHotCityDateFlag() {
        return getDateFlag(KEY_HOT_CITY_DATE_FLAG);
    }

    /**
     * 当前用户的首页酒店列表（服务器返回的原始JSON）
     */
    public static String getHotelInfoByUser() {
        return getString(KEY_HOTEL_INFOS_BY_USER + UserManager.getMobile());
    }

    /**
     * Stores the home hotel list that getHotelInfoByUser reads, and marks it fresh for today.
     */
    public static void putHotelInfosByUser(String json) {
        putString(KEY_HOTEL_INFOS_BY_USER + UserManager.getMobile(), json);
        putDateFlag(KEY_HOME_HOTEL_LIST_DATE_FLAG + UserManager.getMobile());
    }

    public static String getHomeHotelListDateFlag() {
        return getDateFlag(KEY_HOME_HOTEL_LIST_DATE_FLAG + UserManager.getMobile());
    }

    private static String getString(String key) {
        String value = BaseApplication.getACache().getAsString(key);
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    private static void putString(String key, String value) {
        BaseApplication.getACache().remove(key);
        BaseApplication.getACache().put(key, value);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static void putDateFlag(String key) {
        putString(key, today());
    }

    private static String getDateFlag(String key) {
        String flag = getString(key);
        return today().equals(flag) ? flag : "";
    }
}
