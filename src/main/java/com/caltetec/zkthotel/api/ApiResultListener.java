/*
 * Callback pair reporting an API request's result code and message.
 */
package com.caltetec.zkthotel.api;

public interface ApiResultListener {


    void onSuccess(int code, String message);

    void onFail(int code, String message);

}
