/*
 * Retrofit callback that sends replies to ServerApi.handleResponse and failed calls directly to
 * listener.onFail, with an empty errorMessage on both paths.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class SimpleCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage;
    final int errorCode;

    SimpleCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        // With no message text, a listener has only errorCode to tell this request's failures
        // apart.
        this.errorMessage = "";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // The throwable is only logged and never reaches the listener.
        listener.onFail(errorCode, errorMessage);
    }
}
