/*
 * Ends the city picker with the tapped past choice from the history grid, passing no location.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.activity.CitylistActivity;
import com.caltetec.zkthotel.bean.Cities;

class HistoryCityClickListener implements AdapterView.OnItemClickListener {
    final CityListAdapter cityAdapter;

    HistoryCityClickListener(CityListAdapter cityAdapter) {
        this.cityAdapter = cityAdapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // historyCities is indexed by grid position, which lines up because the grid's
        // CityGridAdapter is built from the same list.
        Cities city = cityAdapter.historyCities.get(position);
        ((CitylistActivity) cityAdapter.context).finishWithCity(city, null);

    }
}
