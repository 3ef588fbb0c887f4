/*
 * Refreshes the stored access token by posting the stored refresh token to the life API, then
 * writes the returned tokens back into the default MMKV store. refreshTokenIfNeeded runs each
 * refresh while holding a lock on the shared OkHttpClient and sets two volatile flags during the
 * work. waitForRefresh reads those flags and then waits on the same lock until the refresh is
 * done. refreshWithRetry wraps the request in up to three attempts. A successful response whose
 * code is non-zero or whose data is missing calls the logout callback with the caller's original
 * token.
 */
package com.jalrara.network

import com.tencent.mmkv.MMKV
import com.jalrara.base.business.net.ApiEnvManager
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TokenRefresher(
    private val okHttpClient: OkHttpClient,
    private val logoutCallback: (String?) -> Unit
) {
    @Volatile
    private var refreshing = false
    @Volatile
    var forceRefresh = false
    private val kvStore = MMKV.defaultMMKV()

    /**
     * While a forced refresh is running, this enters an empty block on the same lock and leaves it
     * at once, so the caller waits until refreshTokenIfNeeded releases the lock.
     */
    fun waitForRefresh() {
        if (refreshing && forceRefresh) {
            synchronized(okHttpClient) {}
        }
    }

    fun isRefreshing() = refreshing

    /**
     * Needs both stored tokens to be non-empty and the last refresh to be more than 1000 ms old.
     * With no stored time the default of 0 makes the elapsed time huge, so only the token checks
     * decide.
     */
    fun shouldRefreshToken(): Boolean {
        val tokenRefreshTime = kvStore.getLong("tokenRefreshTime", 0L)
        val refreshToken = kvStore.getString("refreshToken", "") ?: ""
        val currentToken = kvStore.getString("accessToken", "") ?: ""

        // Consider the token outdated if longer than 1 second ago
        return System.currentTimeMillis() - tokenRefreshTime > 1000 &&
                refreshToken.isNotEmpty() &&
                currentToken.isNotEmpty()
    }

    fun refreshTokenIfNeeded(originalAccessToken: String, force: Boolean = true): Boolean {
        synchronized(okHttpClient) {
            refreshing = true
            if (force) forceRefresh = true

            try {
                val tokenRefreshTime = MMKV.defaultMMKV().getLong("tokenRefreshTime", 0L)
                val refreshToken = MMKV.defaultMMKV().getString("refreshToken", "") ?: ""
                val currentToken = MMKV.defaultMMKV().getString("accessToken", "") ?: ""
                val now = System.currentTimeMillis()

                // The second branch is reached only when a token is empty or at most 1000 ms have
                // passed, so it returns true only for a fresh refresh with both tokens present.
                // For example, a refresh 600 ms ago returns true without sending a request.
                return if (shouldRefreshToken()) {
                    refreshWithRetry(refreshToken, originalAccessToken = originalAccessToken)
                } else if (now - tokenRefreshTime < 1100) {
                    // Tokens refreshed within the last 1.1 s are still usable
                    currentToken.isNotEmpty() && refreshToken.isNotEmpty()
                } else {
                    false
                }
            } finally {
                // These are cleared in finally, so an IOException rethrown after the last retry
                // still resets them and later waitForRefresh calls do not wait.
                refreshing = false
                forceRefresh = false
            }
        }
    }

    private fun refreshWithRetry(
        refreshToken: String,
        tries: Int = 3,
        originalAccessToken: String?
    ): Boolean {
        var lastException: IOException? = null
        // The loop returns on the first attempt that gets any response, even one that fails to
        // refresh. Only an IOException leads to another try, and after three failures the last one
        // is rethrown.
        repeat(tries) {
            try {
                return requestTokenRefresh(refreshToken, originalAccessToken)
            } catch (e: IOException) {
                lastException = e
                e.printStackTrace()
            }
        }
        lastException?.let { throw it }
        return false
    }

    private fun requestTokenRefresh(
        refreshToken: String,
        originalAccessToken: String?
    ): Boolean {
        val body = JSONObject().apply { put("refreshToken", refreshToken) }
            .toString().toRequestBody("application/json".toMediaType())

        val request = Request.Builder()
            .url("${ApiEnvManager.lifeApiUrl}/life-wechat-miniapp/user/token/refresh")
            .post(body)
            .build()

        var success = false

        val response = okHttpClient.newCall(request).execute()
        // Only a response with a body and a successful HTTP status is parsed. Any other response
        // returns false without calling the logout callback.
        response.body?.use { responseBody ->
            if (response.isSuccessful) {
                val json = JSONObject(responseBody.string())
                val code = json.optInt("code")
                val data = json.optJSONObject("data")

                if (code == 0 && data != null) {
                    val newToken = data.optString("accessToken")
                    val newRefreshToken = data.optString("refreshToken")
                    val isNew = data.optBoolean("isNew")
                    val expiresIn = data.optLong("expiresIn")

                    // The refresh time is stamped only when a new access token arrives, and that
                    // time is what shouldRefreshToken and the 1.1 s window measure against.
                    if (newToken.isNotEmpty()) {
                        success = true
                        kvStore.putString("accessToken", newToken)
                        kvStore.putLong("tokenRefreshTime", System.currentTimeMillis())
                        kvStore.putLong("tokenExpiresIn", expiresIn)
                        kvStore.putBoolean("tokenIsNew", isNew)
                    }

                    if (newRefreshToken.isNotEmpty()) {
                        kvStore.putString("refreshToken", newRefreshToken)
                    }
                } else {
                    logoutCallback(originalAccessToken)
                }
            }
        }

        return success
    }
}
