/*
 * Drives the city search as the user types. On each text change it either restores the
 * letter-indexed city list or runs CitylistActivity.searchCities and then shows either the hits or
 * a no-result message.
 */
package com.caltetec.zkthotel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CitySearchTextWatcher implements TextWatcher {
    final CitylistActivity activity;

    CitySearchTextWatcher(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    /**
     * Only onTextChanged acts; this callback and beforeTextChanged are left empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Empty text brings back the letter index and the full list and hides all search output.
        if(TextUtils.isEmpty(text.toString())) {
            this.activity.myLetterListView.setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.VISIBLE);
            this.activity.searchResult.setVisibility(View.GONE);
            this.activity.tvNoresult.setVisibility(View.GONE);
        }
        else {
            // searchCities is cleared before searchCities(String) fills it, so results don't pile up
            // across keystrokes.
            this.activity.searchCities.clear();
            this.activity.myLetterListView.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.GONE);
            this.activity.searchCities(text.toString());
            // searchCities(String) is expected to fill searchCities. With zero hits, tvNoresult is
            // shown and the result list is hidden, so an empty list is never displayed.
            if(this.activity.searchCities.size() <= 0) {
                this.activity.tvNoresult.setVisibility(View.VISIBLE);
                this.activity.searchResult.setVisibility(View.GONE);
            }
            else {
                this.activity.tvNoresult.setVisibility(View.GONE);
                this.activity.searchResult.setVisibility(View.VISIBLE);
                // The adapter is refilled and notified only when there are hits. After a zero-hit
                // search it still holds whatever it was last given, but it is hidden.
                this.activity.searchAdapter.updataDatas(this.activity.searchCities);
                this.activity.searchAdapter.notifyDataSetChanged();
            }
        }
    }
}
