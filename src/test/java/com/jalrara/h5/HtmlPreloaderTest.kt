/*
 * Checks WebViewHtmlPreloader, obtained as TheRouter's IHtmlPreloader, against BackendServer.
 * Preloading the CMS root also fetches and keeps the stylesheet and script the page links. The
 * preloaded root page then answers exactly one WebView request, after which requests for it go to
 * the network. The nanoTime query makes the URL new to the preloader on every run.
 */
package com.jalrara.h5

import android.content.Intent
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.h5.ui.WebViewActivity
import com.jalrara.h5.util.WebViewHtmlPreloader
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import java.io.File
import support.idle
import support.waitFor

@RunWith(RobolectricTestRunner::class)
class HtmlPreloaderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer.start()
    private val cms get() = ApiEnvManager.h5CmsUrl

    @Test
    fun aPreloadedPageAndWhatItLinksServeTheNextLoadOnce() {
        server.reset()
        val preloader = TheRouter.get(IHtmlPreloader::class.java) as WebViewHtmlPreloader
        // The page at the host's root, as MainActivity preloads it.
        val url = "$cms?from=${System.nanoTime()}"
        preloader.preload(url)
        // What the page links (a path from the host, one relative to the page) is fetched too and kept.
        for ((link, type) in listOf("$cms/css/app.css" to "text/css", "$cms/js/app.js" to "application/javascript")) {
            // The fetch runs in the background, so the test polls. Taking a linked resource does
            // not remove it, since the same link is taken again on the next line.
            waitFor { preloader.takePreloaded(link)?.get() != null }
            val kept = preloader.takePreloaded(link)!!.get()!!
            assertTrue(kept.contentType!!.startsWith(type))
            // The kept body must match the stub file the server serves for that path.
            assertEquals(File("stubs/server/static/h5" + link.removePrefix(cms)).readText(), String(kept.body))
        }
        // The preload fetched the root page once.
        assertEquals(1, server.hits("/"))

        val controller = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("url", url)).setup()
        val web = controller.get().webView
        // The first interception is served from the preload, so the server count stays at 1.
        val first = web.webViewClient.shouldInterceptRequest(web, request(url))!!.text()
        assertTrue(first.contains("<title>我店生活</title>"))
        assertEquals(1, server.hits("/"))
        web.webViewClient.shouldInterceptRequest(web, request(url))!!
        // The preloaded page is used once, so the second interception goes to the server.
        assertEquals(2, server.hits("/"))
        controller.destroy()
        // Idling lets the destroyed activity's teardown work run before the test ends.
        idle()
    }
}
