/*
 * Turns a tap on a city list row into a finished choice by passing the activity's cityList entry
 * at that row to finishWithCity.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.AdapterView;

class CitylistItemClickListener implements AdapterView.OnItemClickListener {
    final CitylistActivity activity;

    CitylistItemClickListener(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first three rows are header items, not cities
        if(position >= 3) {
            // The row position indexes cityList directly, so row 5 picks cityList.get(5), and
            // cityList must hold entries at the header positions too.
            this.activity.finishWithCity(this.activity.cityList.get(position), null);
        }
    }
}
