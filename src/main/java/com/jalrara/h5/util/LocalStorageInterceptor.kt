/*
 * The items are kept under the object's lock, so script() reads a consistent map whatever thread
 * intercept runs on. intercept returns a rewritten HTML response, or null to let the WebView load
 * the request itself.
 */
package com.jalrara.h5.util

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.base.business.utils.getProvider
import org.json.JSONObject
import java.io.ByteArrayInputStream

/**
 * The data that the H5 pages find in their localStorage. A page (main-frame GET) is loaded
 * through the HTML preloader, taking what it preloaded, and gets a script at the top of its head
 * that writes these items, so the page's own scripts already see them; other requests load as
 * usual.
 */
class LocalStorageInterceptor {
    /**
     * Insertion order sets the order of the setItem calls. Putting an existing key again keeps its
     * place and replaces its value.
     */
    private val items = LinkedHashMap<String, String>()

    @Synchronized
    fun put(key: String, value: String) {
        items[key] = value
    }

    @Synchronized
    fun remove(key: String) {
        items.remove(key)
    }

    /**
     * JSONObject.quote turns each key and value into a quoted, escaped JavaScript string. For
     * example, key a and value x"y give localStorage.setItem("a","x\"y");
     */
    @Synchronized
    private fun script(): String = items.entries.joinToString("", "<script>", "</script>") {
        "localStorage.setItem(${JSONObject.quote(it.key)},${JSONObject.quote(it.value)});"
    }

    fun intercept(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        if (!request.isForMainFrame || request.method != "GET" || !url.startsWith("http")) return null
        val preloader = getProvider<IHtmlPreloader>() as? WebViewHtmlPreloader ?: return null
        val future = preloader.takePreloaded(url) ?: run {
            preloader.startPrefetch(url, null)
            preloader.takePreloaded(url)
        }
        // get() blocks this thread until the preload ends. A failure or a missing preload gives
        // null, and the WebView then loads the page as usual.
        val page = runCatching { future?.get() }.getOrNull() ?: return null
        if (page.contentType?.contains("text/html") != true) return null
        val html = String(page.body, page.charset ?: Charsets.UTF_8)
        val headStart = html.indexOf("<head", ignoreCase = true)
        // The script goes just after the '>' of the <head tag; for "<html><head><title>" that is
        // index 12. With no head tag, or a head tag with no '>', it goes at index 0.
        val at = if (headStart < 0) 0 else html.indexOf('>', headStart) + 1
        val injected = html.substring(0, at) + script() + html.substring(at)
        // WebResourceResponse rejects an empty reason phrase, so one is always given.
        val reason = if (page.statusCode in 200..299) "OK" else "Error"
        return WebResourceResponse(
            "text/html", "UTF-8", page.statusCode, reason, page.headers,
            ByteArrayInputStream(injected.toByteArray(Charsets.UTF_8))
        )
    }
}
