/*
 * Retrofit callback whose replies go to ServerApi.handleCityListResponse rather than the shared
 * handleResponse, while a failed call is reported straight to the listener.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class CityListCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage ;
    final int errorCode;

    CityListCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        this.errorMessage = "获取城市列表失败,请稍后再试";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleCityListResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // The throwable is only logged, and the listener gets the same errorCode and fixed message
        // that the reply path would receive.
        listener.onFail(errorCode, errorMessage);
    }
}
