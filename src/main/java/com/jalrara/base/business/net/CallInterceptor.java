/*
 * Hook that receives a decoded BaseResponse and returns a response of the same payload type to use
 * in its place.
 */
package com.jalrara.base.business.net;

import com.jalrara.baselibs.net.response.BaseResponse;

import org.jetbrains.annotations.NotNull;

public interface CallInterceptor {

    @NotNull
    <T> BaseResponse<T> intercept(@NotNull BaseResponse<T> original);
}
