/*
 * Debounced click handler on the search screen. Each tap accepted by ButterKnife's debounce calls
 * SearchingActivity.backFinish.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchingBackClickListener extends DebouncingOnClickListener {
    final SearchingActivity$$ViewBinder binder;
    final SearchingActivity activity;

    SearchingBackClickListener(SearchingActivity$$ViewBinder binder, SearchingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.backFinish();
    }
}
