/*
 * Retrofit callback whose replies go to ServerApi.handleLoginResponse, not the handleResponse the
 * other callbacks here use, with the request code, error text and listener; a network failure is
 * logged and reported through listener.onFail with that same code and text.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Shares the room-booking message and handleLoginResponse with MemberLoginCallback. The two
 * classes differ only in name.
 */
final class WxLoginCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage ;
    final int errorCode;

    WxLoginCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        // Read from resources at construction and used unchanged on both paths.
        this.errorMessage = BaseApplication.getIntstance().getString(R.string.api_error_room_book);
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleLoginResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        listener.onFail(errorCode, errorMessage);
    }
}
