/*
 * Receives the results of HomeFragment's server requests and acts on the request code. Code 1
 * replaces the fragment's hotel list with the parsed reply and caches the raw JSON. Code 2 shows
 * the reply text, and codes 32 and 33 only log. Failures close the progress dialog, show a red
 * snackbar and redraw the list. Both paths do nothing once the host activity is finishing.
 */
package com.caltetec.zkthotel.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.util.AppCache;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.ArrayList;

/**
 * Handles HomeFragment request results, dispatched on the request code.
 */
class HomeDataCallback implements ApiResultListener {

    private HomeFragment fragment;

    HomeDataCallback(final HomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String result) {

        // A null activity does not stop handling; only a finishing one does.
        if (fragment.activity != null && fragment.activity.isFinishing()) {
            return;
        }

        Logger.i("HomeFragment----myCallBack----- what: " + code + "---result:" + result);
        // 请求服务器成功返回

        if (TextUtils.isEmpty(result)) {
            fragment.dismissProgressDialog();
            return;
        }

        switch (code) {

            case 1:
                // 此过程可直接获取当前用户的所有酒店数据
                Logger.json(result);
                // The list is cleared before parsing, so a reply that fails to parse leaves it
                // empty, skips the cache write and still redraws the list.
                fragment.hotelList.clear();

                ArrayList<HotelInfo> infos = null;
                try {

                    infos = (ArrayList<HotelInfo>) JSONArray.parseArray(result, HotelInfo.class);

                } catch (JSONException e) {
                    Logger.e(e.getMessage());
                }

                if (infos != null) {
                    for (int index = 0; index < infos.size(); index++) {

                        HotelInfo info = infos.get(index);
                        fragment.hotelList.add(info);
                    }
                    // The raw reply is cached, not the rebuilt list, and only when parsing
                    // succeeded.
                    AppCache.putHotelInfosByUser(result);
                }
                fragment.refreshList();

                break;

            case 2:
                if (!TextUtils.isEmpty(result)) {
                    SnackBarUtils.makeSnackBarBlue(fragment.swipeMenuListView, result);
                }
                fragment.dismissProgressDialog();
                break;

            // Code 32 has no break and falls through into 33, so it logs both messages.
            case 32:
                // 获取热门城市
                Logger.i("热门城市获取成功！");
                // 获取所有城市
            case 33:
                Logger.i("所有城市获取成功！");

                break;

            default:
                break;
        }

    }

    @Override
    public void onFail(int code, String ex) {

        if (fragment.activity != null && fragment.activity.isFinishing()) {
            return;
        }
        fragment.dismissProgressDialog();

        if (!TextUtils.isEmpty(ex)) {
            SnackBarUtils.makeSnackBarRed(fragment.swipeMenuListView, ex);
        }
        // The list is redrawn on failure as well, with whatever hotelList already holds.
        fragment.refreshList();
    }
}
