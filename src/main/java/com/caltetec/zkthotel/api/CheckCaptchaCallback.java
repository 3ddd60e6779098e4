/*
 * Routes the result of a Retrofit call to an ApiResultListener. A received reply goes to
 * ServerApi.handleStatusResponse, not handleResponse, with the caller's code and a resource
 * message. A network failure is logged and sent through onFail with that pair.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class CheckCaptchaCallback implements Callback<ResponseBody> {

    final int code;
    final ApiResultListener listener;
    String message;

    CheckCaptchaCallback(int code, ApiResultListener listener) {
        this.code = code;
        this.listener = listener;
        // The message is read from resources once, in the constructor, so the application instance
        // must exist when the callback is created.
        this.message = BaseApplication.getIntstance().getString(R.string.api_message3);

    }

    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        listener.onFail(code,message);
    }

    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleStatusResponse(response,code, message,listener);
    }
}
