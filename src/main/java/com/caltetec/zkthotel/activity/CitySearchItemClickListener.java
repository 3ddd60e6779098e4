/*
 * Ends the city picker with the tapped search hit, passing null as the second argument to
 * finishWithCity. The position indexes searchCities, so that list must still match the rows the
 * search adapter shows.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.AdapterView;

class CitySearchItemClickListener implements AdapterView.OnItemClickListener {
    final CitylistActivity activity;

    CitySearchItemClickListener(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.finishWithCity(this.activity.searchCities.get(position), null);
    }
}
