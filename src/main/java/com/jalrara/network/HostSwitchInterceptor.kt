/*
 * Rewrites only the host of requests whose host is a key in autoSwitchMap. The target comes from
 * staticFileMap for /wdlifeApp/ and /wdlifeMp/ paths and from autoSwitchMap otherwise, unless the
 * path names a gateway service.
 */
package com.jalrara.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 动态Host的处理
 */
class HostSwitchInterceptor(
    private val autoSwitchMap: Map<String, String>,
    private val staticFileMap: Map<String, String>
) : Interceptor {

    private val gatewayServices = arrayOf(
        "wd-life-app-supplier",
        "wd-life-app-activity",
        "wd-life-app-consumer",
        "wd-life-app-merchant",
        "wd-life-app-partner",
        "wd-life-app-platform",
        "life-wechat-miniapp",
        "ms-product",
        "life-consumer-order"
    )

    /**
     * This is given the encoded path and matches a service name anywhere in it, e.g.
     * /api/ms-product/list matches ms-product.
     */
    private fun isGatewayHost(url: String) = gatewayServices.any { url.contains(it) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url: HttpUrl = chain.request().url
        return if (autoSwitchMap.containsKey(url.host)) {
            val backendURL = if (url.encodedPath.startsWith("/wdlifeApp/")
                || url.encodedPath.startsWith("/wdlifeMp/")
            ) {
                staticFileMap[url.host]
            } else {
                if (isGatewayHost(url.encodedPath).not()) {
                    autoSwitchMap[url.host]
                } else {
                    // Gateway paths keep their original host.
                    null
                }
            }

            // A missing or empty mapping leaves the request unchanged.
            if (backendURL.isNullOrEmpty()) {
                chain.proceed(chain.request())
            } else {
                // Scheme, port, path and query are kept; only the host changes.
                val newUrl = url.newBuilder().host(backendURL).build()
                chain.proceed(chain.request().newBuilder().url(newUrl).build())
            }
        } else {
            chain.proceed(chain.request())
        }
    }
}
