/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), an outside location
 * service that no registry serves and that cannot run here. The fix (latitude, longitude, city,
 * address) comes from the setting setFix; while it is unset every request ends in a location error.
 * Results arrive on the main thread: once per startLocation, or every interval until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String PROVIDER = "lbs";
    /** Error code given while no fix is set. */
    private static final int ERROR_NO_FIX = 1;
    /** Location type of a fix taken from the setting. */
    private static final int TYPE_FIX = 1;

    private static Double sLatitude;
    private static Double sLongitude;
    private static String sCity;
    private static String sAddress;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener listener = mListener;
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (!mOption.onceLocation) {
                mMainHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * Setting: the position every client reports. A null latitude or longitude unsets it.
     */
    public static synchronized void setFix(Double latitude, Double longitude, String city, String address) {
        sLatitude = latitude;
        sLongitude = longitude;
        sCity = city;
        sAddress = address;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mMainHandler.removeCallbacks(mLocateTask);
        mMainHandler.post(mLocateTask);
    }

    public void stopLocation() {
        mMainHandler.removeCallbacks(mLocateTask);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation(PROVIDER);
        synchronized (AMapLocationClient.class) {
            if (sLatitude == null || sLongitude == null) {
                location.errorCode = ERROR_NO_FIX;
                location.errorInfo = "no location fix is available";
                location.locationDetail = "the location setting is unset";
                return location;
            }
            location.setLatitude(sLatitude);
            location.setLongitude(sLongitude);
            location.setTime(System.currentTimeMillis());
            location.locationType = TYPE_FIX;
            if (mOption.needAddress) {
                location.city = sCity == null ? "" : sCity;
                location.address = sAddress == null ? "" : sAddress;
            }
        }
        return location;
    }
}
