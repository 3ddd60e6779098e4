/*
 * Handles search screen API results by request code. 0x001 appends a page of hotels and sets
 * whether more can load, 0x002 fills the position popup with city sections, and 0x003 opens the
 * hotel home screen for one hotel. Both callbacks do nothing once the activity is finishing. Every
 * path except 0x002 dismisses the progress dialog.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.CitySection;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.HotelInfoWithSearch;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

class HotelSearchCallback implements ApiResultListener {
    final HotelSearchActivity activity;

    HotelSearchCallback(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int what, String errorMessage) {
        // The red snackbar appears only for a non-empty message.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            if (!TextUtils.isEmpty(errorMessage)) {
                SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, errorMessage);
            }
            // List loading is finished on failure too, as on success.
            activity.finishListLoading();
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        if (!activity.isFinishing()) {
            Logger.i("HotelSearchActivity----myCallBack----- what: " + what + "---result:" + result);
            // An empty result dismisses the dialog and finishes list loading; pageIndex does not
            // advance.
            if (TextUtils.isEmpty(result)) {
                activity.dismissProgressDialog();
                activity.finishListLoading();
            } else {
                switch (what) {
                    case 0x001:
                        Logger.i("HotelSearchActivity----myCallBack-----0x001----");
                        // Results are appended, not replaced, so hotelList builds up across pages.
                        if (activity.hotelList == null) {
                            activity.hotelList = new ArrayList<>();
                        }
                        List<HotelInfoWithSearch> hotelInfoWithSearchList = null;
                        try {
                            // A failed parse still runs the list update and paging steps below
                            // with the hotels already held.
                            hotelInfoWithSearchList = JSONArray.parseArray(result, HotelInfoWithSearch.class);
                        } catch (JSONException e) {
                            Logger.e("JSONException：" + e.toString());
                        }
                        if (hotelInfoWithSearchList != null && hotelInfoWithSearchList.size() > 0) {
                            for (int i = 0; i < hotelInfoWithSearchList.size(); i++) {
                                HotelInfoWithSearch hotelInfoWithSearch = hotelInfoWithSearchList.get(i);
                                activity.hotelList.add(hotelInfoWithSearch);
                            }
                        }
                        // Refreshed even when this page added nothing.
                        activity.updateListView();
                        // More can load only when the list holds at least pageIndex full pages.
                        // With pageSize 10 and pageIndex 2, 20 hotels enable pull-up and 17
                        // disable it.
                        if (activity.hotelList != null && activity.hotelList.size() != 0 && activity.hotelList.size() >= activity.pageIndex * activity.pageSize) {
                            activity.listViewSearch.setPullLoadEnable(true);
                        } else {
                            activity.listViewSearch.setPullLoadEnable(false);
                        }
                        // Advanced after the check, so the check uses the page just loaded.
                        activity.pageIndex++;
                        activity.dismissProgressDialog();
                        activity.finishListLoading();
                        break;
                    case 0x002:
                        // Cleared before parsing. If parsing then throws, citySections stays as
                        // this emptied list and the popup is not updated.
                        if (activity.citySections != null) {
                            activity.citySections.clear();
                        }
                        try {
                            activity.citySections = JSONArray.parseArray(result, CitySection.class);
                        } catch (JSONException e) {
                            Logger.e("JSONException：" + e.toString());
                        }
                        if (activity.citySections != null && activity.citySections.size() > 0) {
                            activity.positionPopup.initGridView(activity.citySections);
                            for (int i = 0; i < activity.citySections.size(); i++) {
                                // Each section's poi_name is added to the search history with a trailing "-".
                                activity.searchHistory += activity.citySections.get(i).getPoi_name() + "-";
                            }
                        }
                        break;
                    case 0x003:
                        HotelInfo hotelInfo = null;
                        try {
                            // A parse exception leaves hotelInfo null and leads to the failure
                            // snackbar.
                            hotelInfo = JSONObject.parseObject(result, HotelInfo.class);
                        } catch (JSONException e) {
                        }
                        if (hotelInfo != null) {
                            ActivityNavigator.startHotelHomeActivity(activity.activityContext, hotelInfo);
                        } else {
                            SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, activity.getString(R.string.toast_get_hotel_info_failed));
                        }
                        activity.dismissProgressDialog();
                        break;
                    default:
                        // Unknown codes only dismiss the dialog.
                        activity.dismissProgressDialog();
                        break;
                }
            }
        }
    }
}
