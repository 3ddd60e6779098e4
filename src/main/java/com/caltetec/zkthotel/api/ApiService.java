package com.caltetec.zkthotel.api;

import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ApiService {

    String baseUrl = "http://api.example/";

    @FormUrlEncoded
    @POST(baseUrl)
    Call<ResponseBody> zktAPI(@Field("zkt") String zkt,
                             @Field("ver") String ver,
                             @Field("device") String device,
                             @Field("token") String token,
                             @Field("mobile") String mobile);


}
