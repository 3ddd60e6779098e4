/*
 * Stand-in for AMap's BitmapDescriptor (made by com.amap.api.maps.model.BitmapDescriptorFactory), an
 * outside map library that no registry serves here: a marker icon, here only its hue.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
