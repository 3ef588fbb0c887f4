/*
 * Network setup source: debug flag, non-null base URL and OkHttp interceptors, plus an optional
 * OkHttp event listener.
 */
package com.jalrara.baselibs.net;

import java.util.List;

import okhttp3.EventListener;
import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface INetworkConfig {
    boolean isDebugMode();

    @NotNull
    String getBaseUrl();

    @NotNull
    List<Interceptor> getInterceptors();

    @Nullable
    EventListener getEventListener();
}
