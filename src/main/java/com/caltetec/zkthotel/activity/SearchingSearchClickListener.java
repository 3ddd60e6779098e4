/*
 * Debounced click handler on the search screen that calls tv_search, the same method the
 * keyboard's search action reaches through SearchingEditorActionListener.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchingSearchClickListener extends DebouncingOnClickListener {
    final SearchingActivity$$ViewBinder binder;
    final SearchingActivity activity;

    SearchingSearchClickListener(SearchingActivity$$ViewBinder binder, SearchingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.tv_search();
    }
}
