/*
 * Stand-in for AMap location's options (com.amap.api.location.AMapLocationClientOption), an outside
 * location service that no registry serves here. Of these, the client uses onceLocation, interval
 * and needAddress.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    boolean onceLocation;
    boolean wifiActiveScan = true;
    boolean mockEnable;
    long interval = 2000;

    public AMapLocationClientOption() {
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
