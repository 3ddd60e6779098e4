/*
 * Reports the city section at the tapped grid position to the search screen, then closes the
 * popup.
 */
package com.caltetec.zkthotel.popup;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.activity.HotelSearchActivity;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CityListPopup cityPopup;

    CityItemClickListener(CityListPopup cityPopup) {
        this.cityPopup = cityPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Needs the popup to have been built with a HotelSearchActivity context; otherwise this
        // cast throws ClassCastException.
        HotelSearchActivity searchActivity = (HotelSearchActivity) cityPopup.context;
        searchActivity.searchPositionOK(cityPopup.cities.get(position));
        cityPopup.dismiss();
    }
}
