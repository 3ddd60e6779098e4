/*
 * Stand-in for AMap's map (com.amap.api.maps.AMap), an outside map library that no registry serves and
 * whose rendering cannot run here. It keeps the markers, the camera and the my-location source and
 * position it is given, and draws nothing. The source is activated while the my-location layer is on
 * and the view is not paused.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<Marker>();
    private LatLng mCameraTarget;
    private float mCameraZoom;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private int mMyLocationType = LOCATION_TYPE_LOCATE;
    private Location mMyLocation;
    private boolean mResumed = true;
    private boolean mSourceActive;

    private final LocationSource.OnLocationChangedListener mMyLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mMyLocation = location;
                }
            };

    AMap() {
    }

    public void setLocationSource(LocationSource source) {
        deactivateSource();
        mLocationSource = source;
        updateSource();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        updateSource();
    }

    public void setMyLocationType(int type) {
        mMyLocationType = type;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            mCameraTarget = update.target;
        }
        if (update.zoom != null) {
            mCameraZoom = update.zoom;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    void setResumed(boolean resumed) {
        mResumed = resumed;
        updateSource();
    }

    private void updateSource() {
        if (mMyLocationEnabled && mResumed && mLocationSource != null) {
            if (!mSourceActive) {
                mSourceActive = true;
                mLocationSource.activate(mMyLocationListener);
            }
        } else {
            deactivateSource();
        }
    }

    private void deactivateSource() {
        if (mSourceActive) {
            mSourceActive = false;
            mLocationSource.deactivate();
        }
    }
}
