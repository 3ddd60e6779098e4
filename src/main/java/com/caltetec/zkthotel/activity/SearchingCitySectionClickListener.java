/*
 * Handles item clicks on the section grid. position indexes citySections directly, so the grid
 * must be showing that list in the same order, and the picked section goes to searchBySection.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.bean.CitySection;

class SearchingCitySectionClickListener implements AdapterView.OnItemClickListener {
    final SearchingActivity activity;

    SearchingCitySectionClickListener(SearchingActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CitySection section = this.activity.citySections.get(position);
        this.activity.searchBySection(section);
    }
}
