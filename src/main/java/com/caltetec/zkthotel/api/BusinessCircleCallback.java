/*
 * Retrofit callback that sends a received reply, with errorCode, errorMessage and listener, to
 * ServerApi.handleResponse, and sends a failed call straight to listener.onFail.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class BusinessCircleCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage ;
    final int errorCode;

    BusinessCircleCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        this.errorMessage = "获取商圈失败";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // onFailure skips ServerApi. The throwable is only logged, and the listener gets the same
        // errorCode and fixed message that the reply path receives.
        listener.onFail(errorCode, errorMessage);
    }
}
