/*
 * Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model.BitmapDescriptorFactory), an
 * outside map library that no registry serves here.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    public static final float HUE_GREEN = 120.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
