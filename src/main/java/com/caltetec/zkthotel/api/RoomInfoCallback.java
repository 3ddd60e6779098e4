/*
 * Retrofit callback that hands replies to ServerApi.handleResponse and reports failed calls
 * straight to the listener, with a shared errorCode and fixed message.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class RoomInfoCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage;
    final int errorCode;

    RoomInfoCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        this.errorMessage = "获取房间信息失败";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // The throwable is logged and not passed on, so the listener cannot tell a network error
        // from other failures.
        listener.onFail(errorCode,errorMessage);
    }
}
