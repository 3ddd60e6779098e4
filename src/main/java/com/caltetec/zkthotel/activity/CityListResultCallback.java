/*
 * Receives the city-list API results for CitylistActivity and does nothing once the activity is
 * finishing. A failure closes the progress dialog and shows a non-empty message in a red snackbar.
 * An empty success result only closes the dialog. Request code 1 rebuilds the hot cities from the
 * local repository, code 2 reloads the activity's data, and any other code is ignored.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.maning.logger.Logger;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.CitiesWithHot;
import com.caltetec.zkthotel.database.CityRepository;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.List;

class CityListResultCallback implements ApiResultListener {
    final CitylistActivity activity;

    CityListResultCallback(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public void onFail(int what, String message) {
        if(!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            if(!TextUtils.isEmpty(message)) {
                Logger.d("onFail:" + message);
                SnackBarUtils.makeSnackBarRed(this.activity.ivActionBarBack, message);
            }
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        if(!this.activity.isFinishing()) {
            Logger.i("CitylistActivity----myCallBack----- what: " + what + "---result:" + result);
            if(TextUtils.isEmpty(result)) {
                this.activity.dismissProgressDialog();
            }
            else {
                switch(what) {
                    case 1: {
                        // Code 1 does not parse the result. It clears hotCities and refills it
                        // from CityRepository, copying the id, name and pinyin of each
                        // CitiesWithHot into a new Cities. A null or empty query leaves hotCities
                        // empty.
                        this.activity.hotCities.clear();
                        List<CitiesWithHot> citiesWithHots = CityRepository.queryAllHotCities();
                        if(citiesWithHots != null && citiesWithHots.size() > 0) {
                            for(int index = 0; index < citiesWithHots.size(); ++index) {
                                CitiesWithHot hot = citiesWithHots.get(index);
                                Cities cities = new Cities(hot.getCity_id(), hot.getCity(), hot.getCityPinYin());
                                this.activity.hotCities.add(cities);
                            }
                        }

                        // The adapter may not exist yet, and then only hotCities is refilled. An
                        // adapter created later has to read the list itself.
                        if(this.activity.cityAdapter != null) {
                            this.activity.cityAdapter.updateHotCities(this.activity.hotCities);
                            break;
                        }

                        break;
                    }
                    case 2: {
                        // The progress dialog stays open until initData returns, and only then is
                        // it closed.
                        this.activity.initData();
                        this.activity.dismissProgressDialog();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }
}
