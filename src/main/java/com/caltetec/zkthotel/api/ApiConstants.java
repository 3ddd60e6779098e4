package com.caltetec.zkthotel.api;

import android.os.Environment;

public class ApiConstants {

    public static String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }

    public static String getImageUrl(String url) {
        if (url.contains("http://") || url.contains("https://")) {
            return url;
        }
        // The system property zkt.img.url points runs and tests at another image host.
        return System.getProperty("zkt.img.url", "http://img.example/") + url;
    }

    public static final String PATCH_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HotelApp/patch";
}
