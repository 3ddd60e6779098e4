/*
 * Caches the letter header and the city name views of one city row.
 */
package com.caltetec.zkthotel.adapter;

import android.widget.TextView;

class CityViewHolder {
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView letterView;
    TextView nameView;
}
