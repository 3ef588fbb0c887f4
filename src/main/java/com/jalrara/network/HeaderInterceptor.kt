/*
 * Adds identifying headers to requests bound for whitelisted hosts and passes other requests
 * through untouched.
 */
package com.jalrara.network

import com.jalrara.base.business.utils.ChannelHelper
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.baselibs.config.ConfigHolder
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val hostWhitelist: Set<String>) : Interceptor {

    /**
     * Created once per interceptor, so every request through the same instance carries the same
     * trace id: a fixed prefix, a 32-character hyphen-free UUID, then the first 10 characters of a
     * second one.
     */
    private val traceId = createTraceId()
    /**
     * Resolved on the first whitelisted request, not at construction.
     */
    private val deviceId by lazy { DeviceIdHelper.getDeviceId(ConfigHolder.instance.getAppContext()) }

    private fun createTraceId(): String =
        "android_wdLife_${
            UUID.randomUUID().toString().replace("-", "")
        }_${
            UUID.randomUUID().toString().replace("-", "").substring(0, 10)
        }"

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (hostWhitelist.contains(chain.request().url.host)) {
            chain.proceed(
                chain.request().newBuilder()
                    .header("device_id", deviceId)
                    .header("app-platform", "ANDROID")
                    .header("client_platform", "app_wdLife_android")
                    .header("traceId", traceId)
                    .header("channel", ChannelHelper.getChannel())
                    .build()
            )
        } else {
            chain.proceed(chain.request())
        }
    }
}
