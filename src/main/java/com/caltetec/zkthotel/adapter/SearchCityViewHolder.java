/*
 * Holds the city name text view of one SearchCityAdapter row; the holder is stored in that row's
 * tag.
 */
package com.caltetec.zkthotel.adapter;

import android.widget.TextView;

class SearchCityViewHolder {

    final SearchCityAdapter adapter;

    SearchCityViewHolder(SearchCityAdapter adapter) {
        this.adapter = adapter;
    }

    TextView cityName;
}
