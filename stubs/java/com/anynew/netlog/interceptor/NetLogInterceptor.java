// Stand-in for NetLog's interceptor (a debug tool that shows requests on the device, not served
// here): it passes every request on unchanged.
package com.anynew.netlog.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
