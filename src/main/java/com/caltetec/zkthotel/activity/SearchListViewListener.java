/*
 * Connects the search result list's pull gestures to HotelSearchActivity. Only loading more issues
 * a request; pulling to refresh does nothing.
 */
package com.caltetec.zkthotel.activity;

import com.maning.libraryxlistview.IXListViewListener;

class SearchListViewListener implements IXListViewListener {
    final HotelSearchActivity activity;

    SearchListViewListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //仅有加载，不需要刷新
    }

    @Override
    public void onLoadMore() {
        // Pull-up loads the next page through searchHotels(false).
        activity.searchHotels(false);
    }
}
