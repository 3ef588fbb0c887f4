/*
 * Calls the app's OkHttp client and Retrofit directly, then reads what BackendServer recorded
 * (lastHeaders, lastHost) to check several behaviours. These are the app headers, path-based host
 * routing in each environment, token refresh, logout on auth failure, awaitResponse's error
 * mapping, and environment switching. fetch and code issue blocking calls and pull out the status,
 * body or JSON "code". logIn stores tokens issued by the server in MMKV and marks the user logged
 * in. tearDown switches back to "prod" so the next test starts from the same environment.
 */
package com.jalrara.network

import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.net.awaitResponse
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.net.response.BaseResponse
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network.ApiProvider
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import server.BackendServer
import java.net.InetSocketAddress
import support.idle

/** The app's HTTP stack (ApiProvider's OkHttp client and Retrofit) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = BackendServer.start()
    private val mmkv get() = MMKV.defaultMMKV()
    /**
     * A login-protected endpoint, used as the probe for headers and token handling.
     */
    private val account = "https://api.sample-app.example/wd-life-app-consumer/api/v1/user/getAccount"

    interface ProbeApi {
        @GET
        fun get(@Url url: String): Call<BaseResponse<Any>>
    }

    @Before
    fun setUp() = server.reset()

    @After
    fun tearDown() = ApiEnvManager.switchApiEnv("prod", false)

    /**
     * Runs the call synchronously. use closes the response after the body is read, and the result
     * pairs the HTTP status with the body text.
     */
    private fun fetch(url: String): Pair<Int, String> =
        ApiProvider.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }

    /**
     * Returns the "code" field as text. JSONObject throws if the body is not JSON.
     */
    private fun code(url: String) = JSONObject(fetch(url).second).getString("code")

    /**
     * tokenRefreshTime is set to 0 so the proactive-refresh test can detect a refresh by waiting
     * for it to become non-zero.
     */
    private fun logIn(expired: Boolean = false): BackendServer.Tokens {
        val tokens = server.issueTokens("10001", expired)
        mmkv.putString("accessToken", tokens.accessToken())
        mmkv.putString("refreshToken", tokens.refreshToken())
        mmkv.putLong("tokenRefreshTime", 0L)
        LoginManager.markLoggedIn()
        idle()
        return tokens
    }

    @Test
    fun knownHostsGetTheAppHeadersOthersDont() {
        code(account)
        val headers = server.lastHeaders
        assertEquals("ANDROID", headers.getFirst("app-platform"))
        assertEquals("app_wdLife_android", headers.getFirst("client_platform"))
        assertEquals("guanwang", headers.getFirst("channel"))
        assertTrue(headers.getFirst("traceId").startsWith("android_wdLife_"))
        assertTrue(headers.getFirst("device_id").isNotEmpty())

        // A second local server on an ephemeral port (0) records the header names it receives,
        // lowercased. It answers 204 with length -1, meaning no body.
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var otherHeaders: Set<String> = emptySet()
        other.createContext("/") { otherHeaders = it.requestHeaders.keys.map(String::lowercase).toSet(); it.sendResponseHeaders(204, -1); it.close() }
        other.start()
        ApiProvider.okHttpClient.newCall(Request.Builder().url("http://127.0.0.1:${other.address.port}/x").build()).execute().close()
        other.stop(0)
        // None of the app headers reach a host outside the app's own; the names are compared in
        // lowercase.
        assertFalse(otherHeaders.any { it in setOf("device_id", "app-platform", "client_platform", "traceid", "channel") })
    }

    @Test
    fun pathsGoToTheirHostOnEachEnvironment() {
        // Each pair gives an environment and the suffix its host names carry ("" for prod).
        for ((env, suffix) in listOf("prod" to "", "test" to "-test")) {
            ApiEnvManager.switchApiEnv(env, false)
            val api = ApiEnvManager.lifeApiUrl
            // The same API base routes by path: config JSON goes to the remote-configs host,
            // product paths stay on the API host, and hub paths go to the backend host.
            assertEquals(200, fetch("$api/wdlifeApp/shop_config.json").first)
            assertEquals("remote-configs$suffix.sample-app.example", server.lastHost)
            code("$api/ms-product/app/home/navigation-bar")
            assertEquals(api.removePrefix("https://"), server.lastHost)
            code("$api/wd-hub-platform/memberLogout/canBeLogout")
            assertEquals("backend$suffix.sample-app.example", server.lastHost)
        }
        // The dev backend takes the token too.
        val tokens = logIn()
        ApiEnvManager.switchApiEnv("dev", false)
        assertEquals("0", code("${ApiEnvManager.lifeApiUrl}/wd-hub-platform/memberLogout/canBeLogout"))
        // The Authorization header carries the raw access token, with no scheme prefix.
        assertEquals("backend-dev.sample-app.example" to tokens.accessToken(), server.lastHost to server.lastHeaders.getFirst("Authorization"))
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestRetried() {
        // An expired token is refreshed: both stored tokens change, and the retried request
        // carries the new access token.
        val old = logIn(expired = true)
        assertEquals("0", code(account))
        val newToken = mmkv.getString("accessToken", null)
        assertNotEquals(old.accessToken(), newToken)
        assertNotEquals(old.refreshToken(), mmkv.getString("refreshToken", null))
        assertEquals(newToken, server.lastHeaders.getFirst("Authorization"))
        // Putting the old access token back yields code 401, so the replaced token is not accepted
        // again.
        assertEquals("401", code(account.also { mmkv.putString("accessToken", old.accessToken()) }))
    }

    @Test
    fun anUnknownTokenOrAFailedRefreshLogsOut() {
        // An unknown token gets 401 and logs the user out, which removes the refresh token as
        // well.
        logIn()
        mmkv.putString("accessToken", "not-a-token")
        assertEquals("401", code(account))
        idle()
        assertFalse(LoginManager.isLoggedIn())
        assertNull(mmkv.getString("refreshToken", null))

        // An expired token paired with a bad refresh token gets 403 and also logs out, clearing
        // the access token.
        logIn(expired = true)
        mmkv.putString("refreshToken", "not-a-refresh-token")
        assertEquals("403", code(account))
        idle()
        assertFalse(LoginManager.isLoggedIn())
        assertNull(mmkv.getString("accessToken", null))
    }

    @Test
    fun awaitResponseTurnsEveryFailureIntoAnErrorResponse() {
        val api = ApiProvider.retrofit.create(ProbeApi::class.java)
        // Launches on MainScope and alternates idle() with a short sleep until a result arrives or
        // 10 s pass. On timeout, result!! throws.
        fun await(url: String): BaseResponse<Any> {
            var result: BaseResponse<Any>? = null
            MainScope().launch { result = api.get(url).awaitResponse() }
            val deadline = System.currentTimeMillis() + 10_000
            while (result == null && System.currentTimeMillis() < deadline) {
                idle()
                Thread.sleep(10)
            }
            return result!!
        }
        val ok = await("https://api.sample-app.example/ms-product/app/home/navigation-bar")
        assertTrue(ok.isSuccessful && ok.data is List<*>)
        // Each kind of failure becomes code "-1" with its own message: an unreachable host, a 404,
        // HTML instead of JSON, and a literal JSON null body.
        assertEquals("-1" to "网络连接失败", await("https://offline.sample-app.example/x").let { it.code to it.msg })
        assertEquals("-1" to "http 404", await("https://h5-cms.sample-app.example/x").let { it.code to it.msg })
        assertEquals("-1" to "数据解析失败", await("https://api.sample-app.example/wdlifeApp/protocol/secret.html").let { it.code to it.msg })
        server.serve("/wdlifeApp/empty.json", "null".toByteArray(), null)
        assertEquals("-1" to "数据解析失败", await("https://api.sample-app.example/wdlifeApp/empty.json").let { it.code to it.msg })
    }

    @Test
    fun switchingTheEnvironmentSetsHostsResetsRetrofitAndTellsListeners() {
        val events = mutableListOf<String>()
        val job = MainScope().launch { ApiEnvManager.apiEnvEvents.collect { events += it } }
        idle()
        // An unknown name such as "nonsense" falls back to the prod hosts, yet it is still stored
        // under "apiEnv" and emitted to listeners.
        for ((env, api) in listOf("dev" to "api-dev", "test" to "api-test", "pre" to "api-pre", "nonsense" to "api", "prod" to "api")) {
            ApiEnvManager.switchApiEnv(env, false)
            idle()
            assertEquals("https://$api.sample-app.example", ApiEnvManager.lifeApiUrl)
            // The Retrofit base URL follows each switch and ends with the trailing slash that
            // Retrofit needs.
            assertEquals("https://$api.sample-app.example/", ApiProvider.retrofit.baseUrl().toString())
            assertEquals(env, mmkv.getString("apiEnv", null))
        }
        ApiEnvManager.switchApiEnv("pre", false)
        assertEquals("https://h5-cms-pre.sample-app.example", ApiEnvManager.h5CmsUrl)
        // take(5) compares only the loop's switches and ignores the later switch to "pre".
        assertEquals(listOf("dev", "test", "pre", "nonsense", "prod"), events.take(5))
        job.cancel()
    }

    @Test
    fun proactiveRefreshGoesThroughTheHttpProvider() {
        val old = logIn()
        // The test polls MMKV with Thread.sleep rather than idling. It waits up to 10 s for
        // tokenRefreshTime to leave 0, and then both tokens must have changed.
        LoginManager.refreshToken()
        val deadline = System.currentTimeMillis() + 10_000
        while (mmkv.getLong("tokenRefreshTime", 0L) == 0L && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotEquals(old.accessToken(), mmkv.getString("accessToken", null))
        assertNotEquals(old.refreshToken(), mmkv.getString("refreshToken", null))
    }
}
