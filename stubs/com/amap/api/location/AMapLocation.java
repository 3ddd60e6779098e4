/*
 * Stand-in for AMap's location fix (com.amap.api.location.AMapLocation), an outside location service
 * that no registry serves here: an android.location.Location with an error code (0 for a fix) and
 * the address parts. Parts that are not known are "".
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "";
    String locationDetail = "";
    int locationType;
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String road = "";
    String adCode = "";
    String poiName = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getRoad() {
        return road;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }
}
