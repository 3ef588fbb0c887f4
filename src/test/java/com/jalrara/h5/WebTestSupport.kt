/*
 * Builds the WebView-side objects that the web tests hand to a WebViewClient, a GET request for a
 * url and an error with a code, and reads results back: the toolbar's shown title, a response body
 * as text and the localStorage items that the page's script sets.
 */
package com.jalrara.h5

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.TextView
import com.jalrara.baselibs.widget.WoodyToolbar
import org.json.JSONArray

/** What the tests of the web pages share: the page's side of the WebView, played by the test. */

/** What the tests of the web pages share: the page's side of the WebView, played by the test. */

/** The WebView's request for [url] (the page itself unless [mainFrame] is false). */
fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * Only the code matters to the tests; the description is derived from it.
 */
fun error(code: Int) = object : WebResourceError() {
    override fun getErrorCode() = code
    override fun getDescription() = "error $code"
}

/** The title that the toolbar shows. */
fun WoodyToolbar.shownTitle(): String =
    (0 until childCount).map(::getChildAt).filterIsInstance<TextView>().first().text.toString()

/**
 * Reads the response stream to its end, so a response gives its text once.
 */
fun WebResourceResponse.text() = data.readBytes().decodeToString()

/** The localStorage items that the page's injected script sets, in order. */
fun WebResourceResponse.storage(): Map<String, String> = storageOf(text())

/**
 * Each match captures the two JSON string literals of one setItem call, escapes included. Wrapping
 * them in a JSON array lets JSONArray undo the escaping, e.g. ("a","x\"y") gives a to x"y. A
 * repeated key keeps its first position in the map but takes the later value.
 */
fun storageOf(html: String): Map<String, String> =
    Regex("""localStorage\.setItem\(("(?:[^"\\]|\\.)*"),("(?:[^"\\]|\\.)*")\);""").findAll(html)
        .associate { JSONArray("[${it.groupValues[1]},${it.groupValues[2]}]").let { a -> a.getString(0) to a.getString(1) } }
