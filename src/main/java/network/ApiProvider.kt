/*
 * Builds one shared OkHttp client and one Retrofit instance from the configuration given to init,
 * and hands out cached API service proxies. init must run before okHttpClient, retrofit or getApi
 * is first used, because both lazy values read config with a non-null assertion and getApi throws
 * when config is unset. Retrofit reuses the lazily built client, and resetBaseUrl changes that
 * single Retrofit instance in place.
 */
package network

import com.jalrara.baselibs.net.INetworkConfig
import com.jalrara.baselibs.utils.JsonUtils
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import com.jalrara.baselibs.net.SslUtils
import com.jalrara.baselibs.net.SslTrustManager
import retrofit2.Retrofit
import java.net.Proxy

object ApiProvider {

    private var config: INetworkConfig? = null

    private val apiCache = mutableMapOf<String, Any>()

    val okHttpClient: OkHttpClient by lazy {
        with(config!!) {
            OkHttpClient.Builder().apply {
                interceptors.forEach { addInterceptor(it) }
                eventListener?.also { eventListener(it) }
                // Debug mode installs the custom SSL socket factory, trust manager and hostname
                // verifier; otherwise the client connects directly without any proxy.
                if (isDebugMode) {
                    sslSocketFactory(
                        SslUtils.getSSLSocketFactory(),
                        SslTrustManager()
                    )
                    hostnameVerifier(SslUtils.getHostnameVerifier())

                } else {
                    proxy(Proxy.NO_PROXY)
                }
            }.build()
        }
    }

    val retrofit by lazy {
        with(config!!) {
            Retrofit.Builder().apply {
                client(okHttpClient)
                baseUrl(baseUrl)
                validateEagerly(isDebugMode)
                addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
            }.build()
        }
    }

    /**
     * Only the first access to okHttpClient or retrofit reads config, so calling init again later
     * does not rebuild them.
     */
    fun init(config: INetworkConfig) {
        this.config = config
    }

    // Replaces Retrofit's base URL via reflection and drops its cached service methods.
    fun resetBaseUrl(baseUrl: HttpUrl) {
        val retrofit = this.retrofit
        try {
            Retrofit::class.java.getDeclaredField("baseUrl")
                .also { it.isAccessible = true }.set(retrofit, baseUrl)

            (Retrofit::class.java.getDeclaredField("serviceMethodCache")
                .also { it.isAccessible = true }.get(retrofit) as MutableMap<*, *>)
                .takeUnless { it.isEmpty() }
                ?.also { it.clear() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cache key is the interface's simple name; on a miss the new proxy is stored before it is
     * returned.
     */
    fun <T : Any> getApi(cls: Class<T>): T = config?.let {
        @Suppress("UNCHECKED_CAST")
        (apiCache[cls.simpleName] ?: createService(cls, it)
            .also { api ->
                cls.simpleName.also { name ->
                    apiCache[name] = api
                }
            }) as T
    } ?: throw RuntimeException("config can not be null")

    fun <T> createService(service: Class<T>, config: INetworkConfig): T =
        retrofit.create(service)
}
