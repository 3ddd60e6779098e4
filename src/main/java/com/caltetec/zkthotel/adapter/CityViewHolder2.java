package com.caltetec.zkthotel.adapter;

import android.widget.TextView;

class CityViewHolder2 {

    final SearchCityAdapter adapter;

    CityViewHolder2(SearchCityAdapter adapter) {
        this.adapter = adapter;
    }

    TextView cityName;
}
