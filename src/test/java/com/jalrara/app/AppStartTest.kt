/*
 * Checks what App.onCreate leaves behind when Robolectric creates the application: config, API
 * environment and Retrofit base URL, the HTML preloader service, the stored login and location,
 * and the route table. A restart is mimicked by calling onCreate again after writing MMKV values.
 * initIfAgreed is called directly to show the consent gate on crash monitoring. Routes are checked
 * both as resolved Intents and as started activities.
 */
package com.jalrara.app

import com.apm.insight.MonitorCrash
import com.jalrara.app.app.App
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.config.ConfigHolder
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.h5.util.H5NetworkSupport
import com.jalrara.h5.util.WebViewHtmlPreloader
import com.jalrara.router.RouteNavigator
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.idle

/** The app's start (App.onCreate in the Robolectric host) and the routes and services it registers. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The cast holds because the host application Robolectric builds is App.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val mmkv get() = MMKV.defaultMMKV()

    @Test
    fun startSetsUpConfigEnvironmentNetworkAndPreloader() {
        // Lets start work that onCreate posted to the main looper finish before the singletons are
        // read.
        idle()
        assertSame(app, App.app)
        assertEquals("1.2.1", ConfigHolder.currentConfig()?.configValue)
        assertEquals("prod", ApiEnvManager.apiEnv)
        // The environment is also written to MMKV, not only held in ApiEnvManager.
        assertEquals("prod", mmkv.getString("apiEnv", null))
        assertEquals("https://api.sample-app.example/", ApiProvider.retrofit.baseUrl().toString())
        assertNotNull(H5NetworkSupport.okHttpClient)
        assertTrue(TheRouter.get(IHtmlPreloader::class.java) is WebViewHtmlPreloader)
        // A fresh store holds no access token, so the app starts logged out.
        assertFalse(LoginManager.isLoggedIn())
    }

    @Test
    fun aRestartRestoresTheStoredLoginAndLocationAndIgnoresMalformedJson() {
        val stored = LocationInfo(name = "天府广场", city = "成都", latitude = 30.657, longitude = 104.066)
        mmkv.putString("accessToken", "token-1")
        mmkv.putString("locationInfo", JsonUtils.toJson(stored))
        // A second onCreate rereads the token and location that were just stored, as a new process
        // would.
        app.onCreate()
        idle()
        assertTrue(LoginManager.isLoggedIn())
        assertEquals(stored, LocationHelper.getLatestLocation())

        mmkv.remove("accessToken")
        // Removing the token and storing malformed JSON tests the restart with bad data.
        mmkv.putString("locationInfo", "{not json")
        app.onCreate()
        idle()
        assertFalse(LoginManager.isLoggedIn())
        // Malformed JSON does not clear the location: the value from the earlier onCreate is kept.
        assertEquals(stored, LocationHelper.getLatestLocation())
    }

    @Test
    fun servicesThatNeedConsentStartOnlyWithIt() {
        mmkv.putBoolean("isAgreePrivacyAgreement", false)
        // The monitor's context before the call is captured so an unchanged context shows nothing
        // was started.
        val before = MonitorCrash.getApplicationContext()
        app.initIfAgreed()
        assertSame(before, MonitorCrash.getApplicationContext())

        mmkv.putBoolean("isAgreePrivacyAgreement", true)
        app.initIfAgreed()
        // With consent, initIfAgreed hands the application to the crash monitor.
        assertSame(app, MonitorCrash.getApplicationContext())
    }

    @Test
    fun webRoutesGetTheirUrlRewrittenAndPreloaded() {
        // The CMS base is read at run time, so the expected URLs follow whatever environment start
        // chose.
        val cms = ApiEnvManager.h5CmsUrl
        val preloader = TheRouter.get(IHtmlPreloader::class.java) as WebViewHtmlPreloader
        listOf(
            "wx://page/about" to "$cms/about", "wx://about" to "$cms/about", "/about" to "$cms/about",
            "about" to "$cms/about", "https://other.example/p?a=1" to "https://other.example/p?a=1"
        ).forEach { (given, expected) ->
            val intent = RouteNavigator.webPageIntent(app, given, "标题")
            assertEquals("com.jalrara.h5.ui.WebViewActivity", intent.component?.className)
            assertEquals(expected, intent.getStringExtra("url"))
            assertEquals("标题", intent.getStringExtra("title"))
            // A non-null takePreloaded shows that building each web intent also started a preload
            // of the rewritten URL.
            assertNotNull(preloader.takePreloaded(expected))
        }
        // The rewrite applies only to the web route: the settings route passes its url extra
        // through untouched.
        val other = RouteNavigator.resolveIntent(app, "/page/settings", mapOf("url" to "wx://about"))!!
        assertEquals("wx://about", other.getStringExtra("url"))
    }

    @Test
    fun routeTablesResolveTheirActivities() {
        mapOf(
            "/page/main" to "com.jalrara.app.ui.activity.MainActivity",
            "/page/settings" to "com.jalrara.mine.ui.settings.SettingActivity",
            "/page/web" to "com.jalrara.h5.ui.WebViewActivity",
            "/page/privacyWeb" to "com.jalrara.h5.ui.PrivacyWebViewActivity",
            "/page/login" to "com.jalrara.login.LoginActivity"
        ).forEach { (path, activity) ->
            assertEquals(activity, RouteNavigator.resolveIntent(app, path)?.component?.className)
        }
        // openWebPage starts the page without an activity, so it is read from the application's
        // shadow.
        RouteNavigator.openWebPage("https://h5.example/a", "活动")
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.jalrara.h5.ui.WebViewActivity", started.component?.className)
        assertEquals("https://h5.example/a", started.getStringExtra("url"))
        assertEquals("活动", started.getStringExtra("title"))
    }
}
