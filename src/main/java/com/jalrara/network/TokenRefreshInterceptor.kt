/*
 * Attaches the stored access token to whitelisted requests once any running refresh ends. It then
 * checks small JSON bodies of HTTP 200 responses for business codes: 401 calls the logout
 * callback, while 403 refreshes the token and retries once.
 */
package com.jalrara.network

import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class TokenRefreshInterceptor(
    private val hostWhitelist: Set<String>,
    private val tokenRefreshHelper: TokenRefresher,
    private val logoutCallback: (originalToken: String) -> Unit,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        if (!hostWhitelist.contains(host)) {
            return chain.proceed(chain.request())
        }
        // 等待刷新流程完成再发起请求
        tokenRefreshHelper.waitForRefresh()

        // 读取最新 token 并在需要时写入请求头
        val storedToken = MMKV.defaultMMKV().getString("accessToken", "").orEmpty()
        val requestWithToken = if (storedToken.isNotEmpty()) {
            chain.request().newBuilder()
                .header("Authorization", storedToken)
                .build()
        } else {
            chain.request()
        }

        val response = chain.proceed(requestWithToken)

        //接口请求成功，判断是否token失效
        if (response.code == 200) {
            var retryRequest: Request? = null
            runCatching {
                val contentType = response.body?.contentType()?.toString()?.lowercase() ?: ""

                if (storedToken.isNotEmpty() && contentType.contains("application/json")) {
                    // 只读取响应体前1024字节
                    val peekBody = response.peekBody(1024)
                    val responseBody = peekBody.string().trim()

                    // A body over 1024 bytes is cut short, fails the closing-brace check and is
                    // returned unexamined.
                    if (responseBody.startsWith("{") && responseBody.endsWith("}")) {
                        // The substring test is only a cheap filter; the parsed code field
                        // decides, so a body that merely contains 401 elsewhere is returned
                        // unchanged.
                        if (
                            responseBody.contains("401")
                            || responseBody.contains("403")//Token失效错误码
                        ) {
                            // Parse failures land in onFailure and the original response is
                            // returned.
                            val jsonObj = JSONObject(responseBody)
                            val code = jsonObj.optInt("code")

                            when (code) {
                                // The 401 response itself is still returned to the caller.
                                401 -> logoutCallback.invoke(storedToken)
                                403 -> {
                                    if (tokenRefreshHelper.refreshTokenIfNeeded(storedToken)) {
                                        val latestToken =
                                            MMKV.defaultMMKV().getString("accessToken", "").orEmpty()
                                        // The retry rebuilds the original request, not
                                        // requestWithToken, with the freshly stored token; it is
                                        // sent once and its response is not inspected again.
                                        retryRequest = chain.request().newBuilder()
                                            .header("Authorization", latestToken)
                                            .build()
                                        // The first response is closed before the chain is called
                                        // again.
                                        response.close()
                                        return@runCatching
                                    }
                                }
                            }
                            // Inside runCatching this return leaves intercept directly, e.g. after
                            // a 401 or a failed refresh.
                            return response
                        }

                    }
                }
            }.onFailure { it.printStackTrace() }
            retryRequest?.let { return chain.proceed(it) }
        }

        return response
    }
}
