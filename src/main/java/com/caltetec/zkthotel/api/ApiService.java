/*
 * Declares one form-encoded POST that sends five string fields and returns the raw response body
 * for the caller to parse.
 */
package com.caltetec.zkthotel.api;

import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ApiService {

    // The system property zkt.api.url points runs and tests at another server.
    String baseUrl = System.getProperty("zkt.api.url", "http://api.example/");

    /**
     * The path "." resolves against baseUrl, so each request goes to that base URL itself.
     */
    @FormUrlEncoded
    @POST(".")
    Call<ResponseBody> zktAPI(@Field("zkt") String zkt,
                             @Field("ver") String ver,
                             @Field("device") String device,
                             @Field("token") String token,
                             @Field("mobile") String mobile);


}
