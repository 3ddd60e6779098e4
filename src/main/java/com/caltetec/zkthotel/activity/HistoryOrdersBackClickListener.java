/*
 * Calls back() on the history-orders activity it was built with; as a DebouncingOnClickListener,
 * it filters rapid repeated clicks before doClick runs.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryOrdersBackClickListener extends DebouncingOnClickListener {
    final HistoryOrdersActivity$$ViewBinder binder;
    final HistoryOrdersActivity activity;

    HistoryOrdersBackClickListener(HistoryOrdersActivity$$ViewBinder binder,
                                   HistoryOrdersActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
