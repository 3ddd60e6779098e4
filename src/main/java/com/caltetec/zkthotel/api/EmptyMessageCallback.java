/*
 * Adapts a Retrofit callback to an ApiResultListener for a fixed request code, starting from an
 * empty message.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class EmptyMessageCallback implements Callback<ResponseBody> {

    final int code;
    final ApiResultListener listener;
    String message;

    EmptyMessageCallback(int code, ApiResultListener listener) {
        this.code = code;
        this.listener = listener;
        this.message = "";//将message置空

    }

    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // A transport failure logs the throwable and reports the code with the still-empty
        // message.
        listener.onFail(code,message);
    }

    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response,code, message,listener);
    }
}
