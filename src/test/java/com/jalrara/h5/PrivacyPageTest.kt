/*
 * Opens the privacy page through the router with a url and a title, then plays the page's side by
 * calling the WebView's chrome client directly, checking how progress and received titles reach
 * the progress bar and the toolbar. setup() runs the activity through its start-up, so the url is
 * already loaded and the intent's title shown before the callbacks are fired in order.
 */
package com.jalrara.h5

import android.view.View
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.h5.ui.PrivacyWebViewActivity
import com.jalrara.router.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePrivacyPageLoadsItsUrlWithProgressAndTitle() {
        val url = ApiEnvManager.remoteConfigUrl + "/wdlifeApp/protocol/secret.html"
        // The !! fails the test at once if the router cannot turn "/page/privacyWeb" with these
        // extras into an intent.
        val intent = RouteNavigator.resolveIntent(app, "/page/privacyWeb", mapOf("url" to url, "title" to "隐私政策"))!!
        val activity = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, intent).setup().get()
        val binding = activity.getBinding()
        val web = activity.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("隐私政策", binding.toolbar.shownTitle())
        assertFalse(binding.confirmButton.isEnabled)

        val chrome = shadowOf(web).webChromeClient
        chrome.onProgressChanged(web, 40)
        assertEquals(40, binding.progressBar.progress)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        // A received title equal to the url keeps the title from the intent; only the following
        // real title replaces it.
        chrome.onReceivedTitle(web, url)
        assertEquals("隐私政策", binding.toolbar.shownTitle())
        chrome.onReceivedTitle(web, "我店生活隐私政策")
        assertEquals("我店生活隐私政策", binding.toolbar.shownTitle())
        // Progress 40 left the bar visible with that value; reaching 100 hides it.
        chrome.onProgressChanged(web, 100)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
