/*
 * Stand-in for AMap's LocationSource (com.amap.api.maps.LocationSource), an outside map library that
 * no registry serves here: the map activates it while its my-location layer is on, and the source
 * pushes fixes to the listener it was given.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
