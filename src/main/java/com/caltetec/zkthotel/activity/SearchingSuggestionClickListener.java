/*
 * Handles taps on suggestion rows, hiding the keyboard first. A hotel-name suggestion requests
 * hotel details under code 3, which SearchingCallback turns into the hotel home screen. Any other
 * type becomes a CitySection sent to searchBySection.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.bean.CitySection;
import com.caltetec.zkthotel.bean.SuggestionResult;
import com.caltetec.zkthotel.util.InputUtils;

class SearchingSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchingActivity activity;

    SearchingSuggestionClickListener(SearchingActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputUtils.hiddenInput(this.activity.etSearching);
        SuggestionResult suggestResult = (SuggestionResult) this.activity.suggestionAdapter.getItem(position);
        // The literal is the receiver, so a null type falls to the else branch instead of
        // throwing.
        if ("酒店名".equals(suggestResult.getSugType())) {
            this.activity.showProgressDialog();
            // The request is kept in suggestCall, apart from searchCall, so the text watcher's
            // cancel does not stop it.
            this.activity.suggestCall = ServerApi.getHotelDetail(suggestResult.getHotelId(), 3, this.activity.searchCallback);
        } else {
            CitySection section = new CitySection();
            section.setCity_id(String.valueOf(suggestResult.getCityId()));
            section.setLat(suggestResult.getLat());
            section.setLon(suggestResult.getLon());
            section.setPoi_name(suggestResult.getSugName());
            this.activity.searchBySection(section);
        }
    }
}
