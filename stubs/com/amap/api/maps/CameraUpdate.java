/*
 * Stand-in for AMap's CameraUpdate (made by com.amap.api.maps.CameraUpdateFactory), an outside map
 * library that no registry serves here: a new camera centre and/or zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
