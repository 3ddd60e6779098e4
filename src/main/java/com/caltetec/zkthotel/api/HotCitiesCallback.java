package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Replies go to ServerApi.handleHotCitiesResponse. A network failure passes errorCode with an
 * empty message, so the listener must not depend on message text.
 */
final class HotCitiesCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage ;
    final int errorCode;

    HotCitiesCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        this.errorMessage = "";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleHotCitiesResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        listener.onFail(errorCode, errorMessage);
    }
}
