/*
 * Stand-in for AMap's MapView (com.amap.api.maps.MapView), an outside map library that no registry
 * serves and whose rendering cannot run here. A view that can be inflated and holds one AMap; it draws
 * nothing. Its lifecycle calls switch the map's location source: off while paused and on destroy.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final AMap mMap = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        mMap.setResumed(true);
    }

    public void onPause() {
        mMap.setResumed(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mMap.setResumed(false);
    }
}
