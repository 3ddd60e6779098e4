/*
 * Stand-in for AMap location's listener (com.amap.api.location.AMapLocationListener), an outside
 * location service that no registry serves here: receives each fix or location error on the main
 * thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
