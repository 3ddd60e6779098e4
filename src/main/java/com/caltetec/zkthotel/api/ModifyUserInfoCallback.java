/*
 * Retrofit callback that forwards a reply to ServerApi.handleResponse and reports a failed call
 * straight to the listener, with the same errorCode and message on both paths.
 */
package com.caltetec.zkthotel.api;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class ModifyUserInfoCallback implements Callback<ResponseBody> {

    final ApiResultListener listener;
    String errorMessage ;
    final int errorCode;

    ModifyUserInfoCallback(int errorCode, ApiResultListener listener) {
        this.errorCode = errorCode;
        this.listener = listener;
        // The message comes from the app's string resources at construction time, so
        // BaseApplication.getIntstance() must already return the running application.
        this.errorMessage = BaseApplication.getIntstance().getString(R.string.api_error_hotel_detail_info);
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        ServerApi.handleResponse(response, errorCode, errorMessage, listener);
    }
    @Override
    public void onFailure(Throwable t) {
        Logger.d("onFailure:" + t.toString());
        listener.onFail(errorCode, errorMessage);
    }
}
