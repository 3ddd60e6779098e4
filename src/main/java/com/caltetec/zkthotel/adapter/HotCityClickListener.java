/*
 * Ends the city picker with the hot city tapped in the hot-city grid, passing no location.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.activity.CitylistActivity;
import com.caltetec.zkthotel.bean.Cities;

class HotCityClickListener implements AdapterView.OnItemClickListener {
    final CityListAdapter cityAdapter;

    HotCityClickListener(CityListAdapter cityAdapter) {
        this.cityAdapter = cityAdapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is read from the adapter at click time and indexed by grid position, the same
        // list the grid adapter was built from.
        Cities city = cityAdapter.hotCities.get(position);

        ((CitylistActivity) cityAdapter.context).finishWithCity(city, null);

    }
}
