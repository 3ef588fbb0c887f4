/*
 * Robolectric tests that open WebViewActivity through RouteNavigator.webPageIntent and drive its
 * WebViewClient and WebChromeClient by calling their callbacks directly. App state lives in
 * process-wide objects (MMKV, LoginManager, LocationHelper) and must be set before a page opens.
 * The client then writes that state into the HTML it returns for the main-frame page and pushes
 * later changes to the open page as scripts. setUp resets the server and logs out. Every
 * controller built by open is kept, so tearDown can destroy the pages still alive.
 */
package com.jalrara.h5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.h5.ui.WebViewActivity
import com.jalrara.router.RouteNavigator
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.time.Duration
import support.idle
import support.waitFor

/** The web page (/page/web): title, url, the app state in the page's storage, back, links, load errors, a chosen picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started for each test instance; setUp resets the state it serves.
     */
    private val server = BackendServer.start()
    /**
     * Getters, so the CMS base and the page URL are read from ApiEnvManager each time they are
     * used.
     */
    private val cms get() = ApiEnvManager.h5CmsUrl
    private val page get() = "$cms/pages/activity.html"

    @Before
    fun setUp() {
        server.reset()
        LoginManager.markLoggedOut()
        // Idling lets the logout reach its observers before a test sets its own login state.
        idle()
    }

    /**
     * Holds every controller that open builds, for tearDown.
     */
    private val opened = mutableListOf<ActivityController<WebViewActivity>>()

    /**
     * By default the test page opens under its usual title; setup() runs the activity through to
     * resumed.
     */
    private fun open(url: String = page, title: String = "活动") =
        Robolectric.buildActivity(WebViewActivity::class.java, RouteNavigator.webPageIntent(app, url, title)).setup().also { opened += it }

    /** Closed pages stop collecting the app's (process-wide) login and location flows. */
    @After
    fun tearDown() {
        // Pages a test has already destroyed are skipped, so none is destroyed twice.
        opened.filterNot { it.get().isDestroyed }.forEach { it.destroy() }
        idle()
    }

    @Test
    fun thePageShowsItsTitleLoadsItsUrlAndFindsTheAppStateInItsStorage() {
        // The token and the tokenIsNew flag go into MMKV before markLoggedIn; the page storage
        // later shows them as "token" and loginResult.isNew.
        val tokens = server.issueTokens("10001", false)
        MMKV.defaultMMKV().putString("accessToken", tokens.accessToken())
        MMKV.defaultMMKV().putBoolean("tokenIsNew", true)
        LoginManager.markLoggedIn()
        // An addrId from nanoTime keeps this place apart from any place published by an earlier
        // test.
        val place = LocationInfo(name = "春熙路", city = "成都", latitude = 30.65, longitude = 104.08, addrId = "${System.nanoTime()}")
        LocationHelper.publishLocation(place)
        // Lets the login and location updates be delivered before the page opens.
        idle()
        val activity = open().get()
        val web = activity.webView
        assertEquals("活动", activity.getBinding().f.shownTitle())
        // The activity loads the URL from the intent unchanged.
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // Intercepting the page itself as a main-frame request returns HTML built by the client,
        // holding the title and the storage values.
        val html = web.webViewClient.shouldInterceptRequest(web, request(page))!!.text()
        assertTrue(html.contains("<title>活动</title>"))
        val storage = storageOf(html)
        assertEquals(tokens.accessToken(), storage["token"])
        assertTrue(JSONObject(storage.getValue("loginResult")).getBoolean("isNew"))
        assertEquals(DeviceIdHelper.getDeviceId(app), storage["openid"])
        assertEquals(ApiEnvManager.apiEnv, storage["curEnv"])
        assertTrue(storage.getValue("appVersion").isNotEmpty())
        assertEquals(JsonUtils.toJson(place), storage["locationInfo"])
        // What the page links loads as usual.
        assertNull(web.webViewClient.shouldInterceptRequest(web, request("$cms/css/app.css", mainFrame = false)))

        // Changes reach the open page and the next load.
        waitFor { shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("\"locationInfo\", ${JSONObject.quote(JsonUtils.toJson(place))}") }
        // A logout after the page has opened must reach the page while it is open.
        LoginManager.markLoggedOut()
        // The logout arrives as a single removeItem script; waitFor polls until the last evaluated
        // script matches it exactly.
        waitFor { shadowOf(web).lastEvaluatedJavascript == "javascript:localStorage.removeItem(\"tokenExpiresTimeStamp\");" }
        // The next main-frame load of the page no longer carries a token.
        assertFalse("token" in web.webViewClient.shouldInterceptRequest(web, request(page))!!.storage())
    }

    @Test
    fun backGoesBackInThePageHistoryBeforeClosing() {
        val controller = open()
        val activity = controller.get()
        val web = shadowOf(activity.webView)
        // Two history entries leave "$cms/" current and page one step back.
        web.pushEntryToHistory(page)
        web.pushEntryToHistory("$cms/")
        // The idle before each press lets queued main-looper work, including work delayed up to a
        // second, run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertEquals(page, activity.webView.url)
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With no history left, the second press finishes the activity.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Destroying the controller also destroys the WebView.
        controller.destroy()
        assertTrue(web.wasDestroyCalled())
    }

    @Test
    fun telLinksOpenTheDialerAndOtherSchemesAreNotLoaded() {
        val web = open().get().webView
        val client = web.webViewClient
        // Both link forms are consumed and start ACTION_DIAL, with the data reduced to the plain
        // "tel:10086" form.
        for (link in listOf("tel:10086", "tel://10086")) {
            assertTrue(client.shouldOverrideUrlLoading(web, request(link)))
            val dial = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:10086", dial.dataString)
        }
        // Another scheme is consumed as well, but nothing is started.
        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://dl/business/?t=abc")))
        assertNull(shadowOf(app).nextStartedActivity)
        // A CMS URL returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, request("$cms/")))
    }

    @Test
    fun aLoadErrorShowsTheErrorViewWhoseReloadLoadsAgain() {
        val activity = open().get()
        val web = activity.webView
        val client = web.webViewClient
        // The binding's g is the status view; its first child is the error layer.
        val status = activity.getBinding().g
        val errorView = status.getChildAt(0)

        client.onPageStarted(web, page, null)
        // A main-frame host-lookup error between start and finish shows the error view.
        client.onReceivedError(web, request(page), error(WebViewClient.ERROR_HOST_LOOKUP))
        client.onPageFinished(web, page)
        assertTrue(status.isVisible && errorView.isVisible)

        // Reload calls WebView.reload and hides the error layer at once; the container stays
        // visible until a clean start and finish follow.
        status.findViewById<View>(R.id.btn_reload)!!.performClick()
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertFalse(errorView.isVisible)
        client.onPageStarted(web, page, null)
        client.onPageFinished(web, page)
        assertFalse(status.isVisible)
    }

    @Test
    fun errorsAfterThePageFinishedOrOfOtherKindsShowNoErrorView() {
        val activity = open().get()
        val web = activity.webView
        val client = web.webViewClient
        client.onPageStarted(web, page, null)
        client.onPageFinished(web, page)
        // A subresource error after the page finished shows nothing.
        client.onReceivedError(web, request("$cms/css/app.css", mainFrame = false), error(WebViewClient.ERROR_CONNECT))
        assertFalse(activity.getBinding().g.isVisible)

        client.onPageStarted(web, page, null)
        // An unsupported-scheme error, even on the main frame, shows no error view.
        client.onReceivedError(web, request(page), error(WebViewClient.ERROR_UNSUPPORTED_SCHEME))
        client.onPageFinished(web, page)
        assertFalse(activity.getBinding().g.isVisible)

        // A part of the page that fails while it loads leaves the page shown.
        client.onPageStarted(web, page, null)
        client.onReceivedError(web, request("$cms/img/logo.png", mainFrame = false), error(WebViewClient.ERROR_HOST_LOOKUP))
        client.onPageFinished(web, page)
        assertFalse(activity.getBinding().g.isVisible)
    }

    @Test
    fun aPictureChosenForThePageIsCompressedAndOneThatDoesNotDecodeIsHandedOnAsItIs() {
        // Storage permissions are granted first, so the chooser flow does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open().get()
        val web = activity.webView
        // The parameters ask for one image in open mode with capture off.
        val images = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        /** Opens the page's chooser, picks "from the album" and answers the system picker with [file]. */
        fun choose(file: File): Uri {
            var chosen: Array<Uri>? = null
            // Returning true means the chrome client takes the callback, which later fills chosen.
            assertTrue(web.webChromeClient!!.onShowFileChooser(web, { chosen = it }, images))
            idle()
            // The chooser shows a bottom dialog under this tag whose root view is a RecyclerView
            // of options.
            val selector = activity.supportFragmentManager.findFragmentByTag("BottomSelectorDialog") as DialogFragment
            (selector.requireView() as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            // The picker was started for a result; answering RESULT_OK with the file's URI resumes
            // the chooser flow.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // The result comes back later, so the test polls for it.
            waitFor("the chosen file") { chosen != null }
            return chosen!!.single()
        }
        val picture = File(app.cacheDir, "picked.png").apply {
            // A decodable 40 by 30 PNG.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val compressed = choose(picture).path!!
        // A picture that decodes comes back as a new file under the cache's compressPhotos
        // directory.
        assertTrue(compressed, compressed.startsWith(File(app.cacheDir, "compressPhotos").path))
        val notAPicture = File(app.cacheDir, "notes.png").apply { writeText("not a picture") }
        // Text under a .png name does not decode, so its own URI is passed on unchanged.
        assertEquals(Uri.fromFile(notAPicture), choose(notAPicture))
    }
}
