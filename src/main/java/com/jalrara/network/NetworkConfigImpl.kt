/*
 * Supplies the app's OkHttp setup from one shared instance: base URL, the interceptor list, an
 * optional timing listener and one lazily built TokenRefresher. The refresher has its own client
 * with only header injection. The same refresher is handed to TokenRefreshInterceptor here and
 * used by HttpProviderImpl through getOrCreateHelper. Logout on an auth failure is gated on the
 * failing token still being the persisted one.
 */
package com.jalrara.network

import com.anynew.netlog.interceptor.NetLogInterceptor
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.net.INetworkConfig
import com.jalrara.baselibs.config.ConfigHolder
import java.net.Proxy
import java.util.ArrayList
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.jalrara.baselibs.net.SslTrustManager
import com.jalrara.baselibs.net.SslUtils

class NetworkConfigImpl private constructor() : INetworkConfig {

    companion object {

        /**
         * Volatile so the unlocked read in getOrCreateHelper sees a fully published helper.
         */
        @Volatile
        private var cachedHelper: TokenRefresher? = null

        private var eventListener: HttpTimingListener? = null

        @JvmField
        val shared = NetworkConfigImpl()
    }

    /**
     * Tied to ApiEnvManager.testMode, while logging below uses ConfigHolder's debug flag instead.
     */
    override fun isDebugMode(): Boolean = ApiEnvManager.testMode

    override fun getBaseUrl(): String {
            return "https://backend.example/"
        }

    override fun getInterceptors(): List<Interceptor> {
            val loggingInterceptor = HttpLoggingInterceptor()
            if (ConfigHolder.instance.isDebug()) {
                // Full bodies are logged only in debug builds; NONE disables HTTP logging.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            } else {
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            }
            // Masks Authorization values in logged output.
            loggingInterceptor.redactHeader("Authorization")
            val apiEnv = ApiEnvManager
            val headerInterceptor = HeaderInterceptor(apiEnv.knownHosts)

            //动态切换地址
            val hostSwitchInterceptor = HostSwitchInterceptor(
                autoSwitchMap = apiEnv.backendHostMap,
                staticFileMap = apiEnv.remoteConfigHostMap
            )
            //Token刷新
            val tokenRefreshInterceptor = TokenRefreshInterceptor(
                hostWhitelist = apiEnv.knownHosts,
                tokenRefreshHelper = getOrCreateHelper(),
                logoutCallback = { originalToken ->
                    // 仅当普通请求使用的 token 与当前持久化值一致时才退出
                    val currentToken = MMKV.defaultMMKV().getString("accessToken", "")
                    if (currentToken == originalToken) {
                        // For example, a request sent with token A that fails after a refresh
                        // already stored B leaves the user logged in.
                        LoginManager.markLoggedOut()
                    }
                })

            // Header injection comes first and logging after token handling; NetLogInterceptor is
            // added only in debug.
            return ArrayList<Interceptor>().apply {
                add(headerInterceptor)
                add(hostSwitchInterceptor)
                add(tokenRefreshInterceptor)
                add(loggingInterceptor)

                if (ConfigHolder.instance.isDebug()) {
                    add(NetLogInterceptor())
                }
            }
        }

    override fun getEventListener(): EventListener? {
            val apiEnv = ApiEnvManager
            if (apiEnv.testMode) {
                // One HttpTimingListener is created on first use in test mode and reused for later
                // calls.
                if (Companion.eventListener == null) {
                    Companion.eventListener = HttpTimingListener()
                }
                return Companion.eventListener
            }
            return null
        }

    // 创建Token刷新专用的Helper实例
    fun createHelper(): TokenRefresher {
        val apiEnv = ApiEnvManager
        // This client lacks TokenRefreshInterceptor, so refresh calls neither wait on
        // waitForRefresh nor trigger another refresh.
        val baseClientBuilder = OkHttpClient.Builder()
            // Token刷新用的客户端只加Header拦截器
            .addInterceptor(HeaderInterceptor(apiEnv.knownHosts))

        if (apiEnv.testMode) {
            // Test mode uses the custom SSL socket factory, trust manager and hostname verifier;
            // other builds bypass any system proxy.
            baseClientBuilder.sslSocketFactory(
                SslUtils.getSSLSocketFactory(), SslTrustManager()
            ).hostnameVerifier(SslUtils.getHostnameVerifier())

        } else {
            baseClientBuilder.proxy(Proxy.NO_PROXY)
        }
        // This reads the instance value, so a timing listener is attached only in test mode.
        val eventListener = getEventListener()
        if (eventListener != null) {
            baseClientBuilder.eventListener(eventListener)
        }
        val client = baseClientBuilder.build()



        return TokenRefresher(client) { originalToken ->
            // 仅当普通请求使用的 token 与当前持久化值一致时才退出
            val currentToken = MMKV.defaultMMKV().getString("accessToken", "")
            if (currentToken == originalToken) {
                LoginManager.markLoggedOut()
            }
        }
    }

    fun getOrCreateHelper(): TokenRefresher {
        cachedHelper?.let { return it }

        // The second check inside the lock stops two racing threads from each building a helper.
        synchronized(this) {
            cachedHelper?.let { return it }
            cachedHelper = shared.createHelper()
        }
        // Non-null here because the block either returned the cached helper or assigned one.
        return cachedHelper!!
    }
}
