/*
 * Dispatches clicks from HomeFragment's search controls by view id: it clears the keyword field,
 * relocates, opens the city and date pickers, and runs searches. It reads and writes the
 * fragment's fields directly. The city-list, date and searching screens go through the host cast
 * to MainActivity, so the fragment must be hosted by a MainActivity or those clicks throw a
 * ClassCastException. Both search branches refuse to run while the city field is blank.
 */
package com.caltetec.zkthotel.fragment;

import android.text.TextUtils;
import android.view.View;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;

class HomeButtonClickListener implements View.OnClickListener {

    private HomeFragment fragment;

    HomeButtonClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_keywords_clear: // 清空关键词
                fragment.keywordsText.setText(null);
                // The clear icon is hidden by hand here; clearing the text does not hide it.
                fragment.clearIcon.setVisibility(View.GONE);

                break;

            case R.id.re_city: // 重新定位按钮触发点击

                // The progress dialog is shown before startLocation is called, so it is already up
                // when location lookup begins.
                fragment.showProgressDialog();
                fragment.startLocation();

                break;

            case R.id.et_location: // 选择城市

                ((MainActivity) fragment.activity).startCityListActivityForResult();

                break;

            case R.id.ll_gapcount: // 选择入住和离店日期
                // Passes the fragment's stored dates, which btn_search last copied from the text
                // fields, not the text fields themselves.
                String startTime = fragment.startDate;
                String endTime = fragment.endDate;
                ((MainActivity) fragment.activity).startDataChooseActivityForResult(startTime, endTime);

                break;

            case R.id.rl_keywords: // 在城市中搜索

                // An empty or whitespace-only city stops the search with a blue snack bar;
                // btn_search repeats the check.
                if(TextUtils.isEmpty(fragment.locationText.getText().toString().trim())){
                    SnackBarUtils.makeSnackBarBlue(fragment.swipeMenuListView, fragment.context.getString(R.string.city_empty));
                    // return leaves onClick entirely, not just the switch.
                    return;
                }

                // Dates are read from the text fields here and not stored back, unlike
                // btn_search.
                String start = fragment.startDateText.getText().toString();
                String end = fragment.endDateText.getText().toString();

                ((MainActivity) fragment.activity).startSearchingActivity(fragment.city, start, end);

                break;

            case R.id.btn_search: // 搜索酒店

                if(TextUtils.isEmpty(fragment.locationText.getText().toString().trim())){
                    SnackBarUtils.makeSnackBarBlue(fragment.swipeMenuListView, fragment.context.getString(R.string.city_empty));
                    return;
                }

                // Dates shown on screen are saved back into the fragment, so the next ll_gapcount
                // click opens the date picker with them.
                fragment.startDate = fragment.startDateText.getText().toString();
                fragment.endDate = fragment.endDateText.getText().toString();
                String keywords = fragment.keywordsText.getText().toString();

                // Unlike rl_keywords, this search also passes the stored coordinates and the
                // keyword text; an empty keyword field is sent as an empty string.
                ActivityNavigator.startHotelSearchActivity(fragment.activity, fragment.city,
                        fragment.startDate, fragment.endDate, fragment.longitude,
                        fragment.latitude, keywords, false);
                break;

        }
    }
}
