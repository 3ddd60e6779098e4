/*
 * Retrofit callback that passes replies to ServerApi.handleResponse and failed calls to
 * listener.onFail, with errorMessage set to an empty string.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class SilentCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage ;
    final int errorCode;

    SilentCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        // With no message text, listeners can tell failures apart only by errorCode.
        errorMessage = "";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response,  errorCode, errorMessage, listener);
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // The throwable is logged and not passed on.
        listener.onFail(errorCode, errorMessage);
    }
}
