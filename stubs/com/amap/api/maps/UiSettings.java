/*
 * Stand-in for AMap's UiSettings (com.amap.api.maps.UiSettings), an outside map library that no
 * registry serves here. Nothing is drawn, so the setting is only kept.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean mMyLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }
}
