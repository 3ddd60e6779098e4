/*
 * Wraps each OkHttp call and times the span around chain.proceed with System.nanoTime. It logs the
 * response URL, the elapsed milliseconds and the headers, then returns the response unchanged.
 */
package com.caltetec.zkthotel.application;

import com.maning.logger.Logger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 记录请求耗时的OkHttp拦截器
 */
final class TimingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Dividing nanoseconds by 1e6 gives milliseconds, so 12,345,678 ns logs as 12.3ms.
        Logger.i(String.format("拦截器拦截的:Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }
}
