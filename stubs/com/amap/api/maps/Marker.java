/*
 * Stand-in for AMap's Marker (returned by com.amap.api.maps.AMap.addMarker), an outside map library
 * that no registry serves here: a marker placed on the map with the options it was made from.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.MarkerOptions;

public class Marker {

    private final MarkerOptions mOptions;

    Marker(MarkerOptions options) {
        mOptions = options;
    }
}
