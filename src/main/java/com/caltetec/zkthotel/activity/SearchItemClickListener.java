/*
 * Opens a tapped search result. It looks up the hotel, shows the progress dialog, requests the
 * hotel detail and stores the pending call on the activity.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.bean.HotelInfoWithSearch;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final HotelSearchActivity activity;

    SearchItemClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.hotelList != null) {
            // Positions are shifted by one against hotelList: position 1 maps to index 0.
            HotelInfoWithSearch hotelInfoWithSearch = activity.hotelList.get(position - 1);
            if (hotelInfoWithSearch != null) {
                activity.showProgressDialog();
                int hotelId = hotelInfoWithSearch.getHotel_id();
                // Request code 3 pairs with the 0x003 branch of HotelSearchCallback, which opens
                // the hotel home screen.
                activity.pendingCall = ServerApi.getHotelDetail(hotelId, 3, activity.searchCallback);
            }
        }
    }
}
