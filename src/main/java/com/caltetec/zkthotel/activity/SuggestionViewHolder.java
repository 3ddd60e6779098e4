/*
 * Cached name and type TextViews for one suggestion row, stored in the row's tag by
 * SuggestionAdapter.
 */
package com.caltetec.zkthotel.activity;

import android.widget.TextView;

class SuggestionViewHolder {
    final SuggestionAdapter adapter;
    TextView nameView;
    TextView typeView;

    SuggestionViewHolder(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }
}
