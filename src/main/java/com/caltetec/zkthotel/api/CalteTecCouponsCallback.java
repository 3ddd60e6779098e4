/*
 * Retrofit callback that hands each reply to ServerApi.handleResponse and reports a failed call
 * straight to the listener. Both paths use one errorCode and one message taken from the app's
 * string resources.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class CalteTecCouponsCallback implements Callback<ResponseBody> {

    final int errorCode;
    String errorMessage ;
    final ApiResultListener listener;

    CalteTecCouponsCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        // The message is looked up when the callback is built, so BaseApplication.getIntstance()
        // must already return the running application at that point.
        errorMessage = BaseApplication.getIntstance().getString(R.string.api_error_hotel_list_info);
    }

    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response,errorCode, errorMessage,listener);
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        listener.onFail(errorCode,errorMessage);
    }
}
