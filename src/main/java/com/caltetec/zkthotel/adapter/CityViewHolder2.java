package com.caltetec.zkthotel.adapter;

import android.widget.TextView;

class CityViewHolder2 {

    final CityListAdapter2 adapter;

    CityViewHolder2(CityListAdapter2 adapter) {
        this.adapter = adapter;
    }

    TextView cityName;
}
