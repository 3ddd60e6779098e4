/*
 * Retrofit callback that passes replies to ServerApi.handleResponse and failed calls directly to
 * listener.onFail, both with the same errorCode and fixed message.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class HotelInfoCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage;
    final int errorCode;

    HotelInfoCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        this.errorMessage = "酒店信息获取失败";
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        // Only the throwable's text is logged, and the listener never receives the throwable
        // itself.
        listener.onFail(errorCode, errorMessage);
    }
}
