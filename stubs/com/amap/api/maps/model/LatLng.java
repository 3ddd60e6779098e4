/*
 * Stand-in for AMap's LatLng (com.amap.api.maps.model.LatLng), an outside map library that no registry
 * serves here: a latitude/longitude pair.
 */
package com.amap.api.maps.model;

public class LatLng {

    final double latitude;
    final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
