/*
 * Tests the JavaScript bridges WebViewActivity gives its pages by calling the WoodyAPI and
 * androidObj objects directly through Robolectric's shadow WebView, without running any script.
 * open builds a WebViewActivity from RouteNavigator.webPageIntent and records its controller, so
 * tearDown can destroy every one still alive. post builds the message a page would send for an
 * action and idles the main looper so the work it posts completes. setUp resets BackendServer and
 * logs out, so each test starts with no stored token. The tests cover title bar, navigation,
 * login, location and device actions, and which page URLs the bridge obeys.
 */
package com.jalrara.h5

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.h5.ui.WebViewActivity
import com.jalrara.h5.util.WebContainerHelper
import com.jalrara.router.RouteNavigator
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import support.FakeWeChat
import java.time.Duration
import support.idle
import support.waitFor

/** The page's JS bridge (WoodyAPI, androidObj): each action on a whitelisted page, nothing for others. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer.start()
    /**
     * A getter, so every check reads MMKV's default instance at that moment.
     */
    private val mmkv get() = MMKV.defaultMMKV()
    private val cms get() = ApiEnvManager.h5CmsUrl

    @Before
    fun setUp() {
        server.reset()
        LoginManager.markLoggedOut()
        idle()
    }

    /**
     * Every activity built by open, so tearDown can destroy each one.
     */
    private val opened = mutableListOf<ActivityController<WebViewActivity>>()

    private fun open(url: String = "$cms/pages/activity.html", title: String = "活动") =
        Robolectric.buildActivity(WebViewActivity::class.java, RouteNavigator.webPageIntent(app, url, title)).setup().also { opened += it }.get()

    /** Closed pages stop collecting the app's (process-wide) login and location flows. */
    @After
    fun tearDown() {
        // Controllers already destroyed are skipped.
        opened.filterNot { it.get().isDestroyed }.forEach { it.destroy() }
        idle()
    }

    /**
     * The object registered under the name WoodyAPI, which pages use to post actions and ask
     * isLogin.
     */
    private val WebViewActivity.woodyApi get() = shadowOf(webView).getJavascriptInterface("WoodyAPI") as WebContainerHelper.WoodyApiBridge

    /** What the page's `WoodyAPI.postMessage({action, params})` sends. */
    private fun WebViewActivity.post(action: String, params: String = "{}") {
        // params are inserted as raw text, so they must already be a JSON value, an object by
        // default.
        woodyApi.postMessage("""{"action":"$action","params":$params}""")
        idle()
    }

    @Test
    fun titleBarAndNavigationActionsDoTheirWork() {
        val activity = open()
        val toolbar = activity.getBinding().f
        // One action sets the title, the bar background and the status bar colour. #FF0000 is
        // Color.RED.
        activity.post("setTitleBarStyle", """{"title":"我的订单","frontColor":"#FFFFFF","backgroundColor":"#FF0000"}""")
        assertEquals("我的订单", toolbar.shownTitle())
        assertEquals(Color.RED, (toolbar.background as ColorDrawable).color)
        assertEquals(Color.RED, activity.window.statusBarColor)
        // The status value "hide" sets the bar to GONE, and "show" sets it back to VISIBLE.
        activity.post("setTitleBarShow", """{"status":"hide"}""")
        assertEquals(View.GONE, toolbar.visibility)
        activity.post("setTitleBarShow", """{"status":"show"}""")
        assertEquals(View.VISIBLE, toolbar.visibility)

        activity.post("pageReload")
        // pageReload reloads the current WebView exactly once.
        assertEquals(1, shadowOf(activity.webView).reloadInvocations)
        activity.post("navigatorGoHome")
        val home = shadowOf(app).nextStartedActivity.component!!
        assertEquals("com.jalrara.app.ui.activity.MainActivity", home.className)
        // The running main screen comes back (onNewIntent) instead of a second one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(home, 0).launchMode)
        // Without a type, the link opens in a new WebViewActivity that carries the url extra.
        activity.post("navigatorGoNewPage", """{"url":"$cms/"}""")
        val newPage = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, newPage.component?.className)
        assertEquals("$cms/", newPage.getStringExtra("url"))

        val old = activity.webView
        // The clear type replaces the WebView inside this activity. The old one is destroyed and
        // the new one loads the link.
        activity.post("navigatorGoNewPage", """{"url":"$cms/","type":"clear"}""")
        assertNotSame(old, activity.webView)
        assertTrue(shadowOf(old).wasDestroyCalled())
        assertEquals("$cms/", shadowOf(activity.webView).lastLoadedUrl)

        shadowOf(activity.webView).pushEntryToHistory("$cms/pages/activity.html")
        shadowOf(activity.webView).pushEntryToHistory("$cms/")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With history present, navigatorGoBack steps back in the WebView once and leaves the
        // activity open.
        activity.post("navigatorGoBack")
        assertEquals(1, shadowOf(activity.webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.post("closeContainer")
        // closeContainer finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginActionsSetAndClearTheLoginThatIsLoginAnswers() {
        val activity = open()
        // isLogin answers the strings "0" and "1", not a boolean.
        assertEquals("0", activity.woodyApi.isLogin())
        // setTokenInfo stores both tokens and stores expiresIn under the tokenExpiresIn key.
        activity.post("setTokenInfo", """{"accessToken":"a-1","refreshToken":"r-1","expiresIn":7200,"isNew":true}""")
        assertEquals("1", activity.woodyApi.isLogin())
        assertEquals("a-1", mmkv.getString("accessToken", null))
        assertEquals("r-1", mmkv.getString("refreshToken", null))
        assertEquals(7200L, mmkv.getLong("tokenExpiresIn", 0))
        // logout removes the stored access token, and isLogin falls back to "0".
        activity.post("logout")
        assertEquals("0", activity.woodyApi.isLogin())
        assertNull(mmkv.getString("accessToken", null))

        // The close option for unLoginBack starts login for a result and keeps the page open until
        // that result comes back.
        activity.post("navigatorGoLogin", """{"unLoginBack":"close"}""")
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.jalrara.login.LoginActivity", login.intent.component?.className)
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        idle()
        // A cancelled login closes the page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPlaceThePageSetsBecomesTheAppsLocation() {
        val activity = open()
        // A fresh addrId means the location checked below can only come from this post.
        val addrId = "${System.nanoTime()}"
        activity.post("setLocationInfo", """{"name":"天府广场","city":"成都","latitude":30.66,"longitude":104.07,"addrId":"$addrId"}""")
        assertEquals(LocationInfo(name = "天府广场", city = "成都", latitude = 30.66, longitude = 104.07, addrId = addrId), LocationHelper.getLatestLocation())
    }

    @Test
    fun deviceActionsReachTheDialerWeChatAndTheGallery() {
        FakeWeChat.install(app)
        val activity = open()
        // The number is handed to the dialer as a tel: link. No call is placed.
        activity.post("callPhone", """{"phone":"4008001234"}""")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4008001234", dial.dataString)

        activity.post("contactCustomerService")
        assertEquals("openCustomerServiceChat", FakeWeChat.requests.last().first)
        // Pay type 0 launches a mini program through FakeWeChat, with the given path among its
        // arguments.
        activity.post("goPay", """{"type":0,"path":"pages/pay/index?orderNo=88"}""")
        val (request, args) = FakeWeChat.requests.last()
        assertEquals("launchWXMiniprogram", request)
        assertTrue("pages/pay/index?orderNo=88" in args)

        activity.post("savePicToAlbum", """{"data":"data:image/png;base64,iVBORw0KGgo=","toast":true,"succMsg":"已保存到相册","errorMsg":"保存失败"}""")
        // The test polls until the success toast shows, then reads the image store insert.
        waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The picture is stored as a JPEG even though the data URI is PNG.
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun onlyTheCmsPagesAndTheTwoSitesDriveTheApp() {
        val activity = open()
        // Subdomains of the two sites are accepted, but a host that only contains a site's name is
        // not, and neither is an unrelated host.
        listOf(
            "$cms/pages/activity.html" to true, "https://mainsite.example/a" to true,
            "https://m.altsite.example/b" to true, "https://altsite.example.other/c" to false,
            "https://other.example/d" to false, "http://evilmainsite.example/e" to false
        ).forEach { (url, allowed) ->
            activity.webView.loadUrl(url)
            // The title is the probe: it changes only when the loaded page is allowed to drive the
            // app.
            activity.post("setTitleBarStyle", """{"title":"$url"}""")
            // The URL serves as the assertion message, so a failure names the case.
            assertEquals(url, allowed, activity.getBinding().f.shownTitle() == url)
        }
    }

    @Test
    fun aPageOffTheWhitelistGetsNothingButMayCloseTheContainer() {
        // A page off the whitelist.
        val activity = open("https://other.example/page", "外部")
        activity.post("setTokenInfo", """{"accessToken":"x-1"}""")
        activity.post("navigatorGoHome")
        assertNull(mmkv.getString("accessToken", null))
        assertEquals("0", activity.woodyApi.isLogin())
        // Neither the token nor navigatorGoHome took effect, and no activity was started.
        assertNull(shadowOf(app).nextStartedActivity)

        (shadowOf(activity.webView).getJavascriptInterface("androidObj") as WebContainerHelper.AndroidObjBridge).closeContainer()
        idle()
        assertTrue(activity.isFinishing)
    }
}
