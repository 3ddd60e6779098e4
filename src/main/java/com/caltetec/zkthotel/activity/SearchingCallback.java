/*
 * Applies the search screen's server responses to SearchingActivity by request code: 2 fills
 * suggestions, 1 fills citySections and 3 opens a looked-up hotel. Results are written into the
 * activity's fields first, and then the activity is asked to show them. An empty body or a
 * finishing activity ends onSuccess early, and the progress dialog is closed in both cases.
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
import com.caltetec.zkthotel.bean.SuggestionResult;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;

class SearchingCallback implements ApiResultListener {
    final SearchingActivity activity;

    SearchingCallback(SearchingActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are not shown to the user. Only the progress dialog closes, and only when the
     * activity is not finishing.
     */
    public void onFail(int what, String errorMessage) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
        }
    }

    public void onSuccess(int what, String result) {
        if (this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            return;
        }

        Logger.i("SearchingActivity----myCallBack----- what: " + what + "---result:" + result);

        if (TextUtils.isEmpty(result)) {
            this.activity.dismissProgressDialog();
            return;
        }
        Logger.d("onSuccess:" + result);
        HotelInfo hotelInfo = null;
        switch (what) {
            // Unknown codes return without closing the progress dialog.
            default:
                return;
            case 2:
                try {
                    // A parse error is logged and leaves the earlier suggestions in place, so a
                    // non-empty old list is shown again.
                    this.activity.suggestions = JSONArray.parseArray(result, SuggestionResult.class);
                } catch (JSONException e) {
                    Logger.e("JSONException："+e.toString());
                }
                if ((this.activity.suggestions != null) && (this.activity.suggestions.size() > 0))
                    this.activity.showSuggestions();
                return;
            // Code 1 fills the section grid; an empty or unreadable list leaves the grid as it was
            // and only closes the progress dialog.
            case 1:
                try {
                    // Here too a parse error keeps the earlier citySections, and a non-empty
                    // earlier list is redrawn.
                    this.activity.citySections = JSONArray.parseArray(result, CitySection.class);
                } catch (JSONException e) {
                    Logger.e("JSONException："+e.toString());
                }
                if ((this.activity.citySections != null) && (this.activity.citySections.size() > 0))
                    this.activity.showSectionGrid();
                else
                    this.activity.dismissProgressDialog();
                return;
            case 3:
                try {
                    // Code 3 closes the progress dialog last in both outcomes. A parsed hotel
                    // opens the hotel home screen and finishes this activity; otherwise
                    // cannot_find_hotel shows in red.
                    hotelInfo = JSONObject.parseObject(result, HotelInfo.class);
                } catch (JSONException e) {
                }
                if (hotelInfo != null) {
                    ActivityNavigator.startHotelHomeActivity(this.activity.context, hotelInfo);
                    this.activity.finish();
                } else {
                    SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, this.activity.getString(R.string.cannot_find_hotel));
                }
                this.activity.dismissProgressDialog();
        }
    }
}
