/*
 * Retrofit callback that routes replies through ServerApi.handleResponse and failed calls directly
 * to listener.onFail, using one errorCode and one fixed message for both.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class PaymentCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage;
    final int errorCode;

    PaymentCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        this.errorMessage = "支付失败";
    }

    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response, errorCode, errorMessage, listener);
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // The throwable goes only to the log, and the listener sees errorCode and the fixed
        // message.
        listener.onFail(errorCode, errorMessage);
    }
}
