package com.caltetec.zkthotel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CitySearchTextWatcher implements TextWatcher {
    final CitylistActivity activity;

    CitySearchTextWatcher(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Empty text brings back the letter index and the full list and hides all search output. 0
        // is VISIBLE and 8 is GONE.
        if(TextUtils.isEmpty(text.toString())) {
            this.activity.myLetterListView.setVisibility(0);
            this.activity.listView.setVisibility(0);
            this.activity.searchResult.setVisibility(8);
            this.activity.tvNoresult.setVisibility(8);
        }
        else {
            // searchCities is cleared before searchCities(String) fills it, so results don't pile up
            // across keystrokes.
            this.activity.searchCities.clear();
            this.activity.myLetterListView.setVisibility(8);
            this.activity.listView.setVisibility(8);
            this.activity.searchCities(text.toString());
            if(this.activity.searchCities.size() <= 0) {
                this.activity.tvNoresult.setVisibility(0);
                this.activity.searchResult.setVisibility(8);
            }
            else {
                this.activity.tvNoresult.setVisibility(8);
                this.activity.searchResult.setVisibility(0);
                this.activity.searchAdapter.updataDatas(this.activity.searchCities);
                this.activity.searchAdapter.notifyDataSetChanged();
            }
        }
    }
}
