/*
 * Registered as the IHttpProvider service. It launches the token refresh on an IO coroutine, so
 * the call returns at once whatever blocking is; blocking is only forwarded to the shared
 * TokenRefresher.
 */
package com.jalrara.network

import com.tencent.mmkv.MMKV
import com.therouter.inject.ServiceProvider
import com.jalrara.base.business.service.http.IHttpProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@ServiceProvider
class HttpProviderImpl : IHttpProvider {

    private val helper by lazy { NetworkConfigImpl.shared.getOrCreateHelper() }
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun refreshToken(blocking: Boolean) {
        scope.launch {
            val currentToken = MMKV.defaultMMKV().getString("accessToken", "").orEmpty()
            // Skipped when no token is stored or a refresh is already running; failures are
            // printed, not rethrown.
            if (currentToken.isNotEmpty() && !helper.isRefreshing()) {
                runCatching { helper.refreshTokenIfNeeded(currentToken, blocking) }
                    .onFailure { it.printStackTrace() }
            }
        }
    }
}
