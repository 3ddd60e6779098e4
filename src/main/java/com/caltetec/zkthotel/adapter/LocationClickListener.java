/*
 * Ends the city picker with the located city and its location when the locate row is tapped. This
 * happens only when location succeeded (state 1) and a city is set; otherwise the tap does
 * nothing.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;

import com.caltetec.zkthotel.activity.CitylistActivity;

class LocationClickListener implements View.OnClickListener {
    final CityListAdapter cityAdapter;

    LocationClickListener(CityListAdapter cityAdapter) {
        this.cityAdapter = cityAdapter;
    }

    public void onClick(View v) {

        if (cityAdapter.selectedCity != null && 1 == cityAdapter.locateState) {
            ((CitylistActivity) cityAdapter.context).finishWithCity(cityAdapter.selectedCity, cityAdapter.selectedLocation);
        }
    }
}
