/*
 * Holds the name TextView of one city grid cell, along with the CityGridAdapter that created it.
 */
package com.caltetec.zkthotel.adapter;

import android.widget.TextView;

class CityGridViewHolder {
    final CityGridAdapter gridAdapter;

    CityGridViewHolder(CityGridAdapter gridAdapter) {
        this.gridAdapter = gridAdapter;
    }

    TextView nameView;
}
