/*
 * Builds one Retrofit instance lazily from the base URL, Gson conversion and a
 * shared-configuration OkHttp client. Each call then returns a new ApiService proxy created from
 * that instance.
 */
package com.caltetec.zkthotel.api;

import com.caltetec.zkthotel.application.BaseApplication;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static ApiService getAPIService() {
        //选用OKhttp
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(BaseApplication.defaultOkHttpClient())
                    .build();
        }

        return retrofit.create(ApiService.class);
    }
}
