/*
 * Warms up H5 pages in two ways. A hidden WebView loads the CMS page and destroys itself once the
 * helper reports that refresh is complete. Separately, an executor fetches URLs through the shared
 * OkHttp client into futures keyed by URL. Each fetch starts in pendingRequests; non-HTML
 * responses are then moved into cachedFutures as completed futures, and HTML bodies trigger
 * fetches of their href/src links with the page's origin as Referer. initialize should run first
 * so the User-Agent and H5NetworkSupport are set up, and callers read results through
 * takePreloaded.
 */
package com.jalrara.h5.util

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.therouter.inject.ServiceProvider
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.baselibs.webview.WoodyWebView
import java.nio.charset.Charset
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import com.jalrara.baselibs.utils.Logger

/**
 * 网页缓存预加载器
 */
@ServiceProvider
class WebViewHtmlPreloader : IHtmlPreloader {
    /**
     * Stays empty until initialize copies the default WebView User-Agent into it; fetch sends it
     * on every request.
     */
    private var userAgent: String = ""
    /**
     * Holds in-flight fetches and finished HTML fetches until takePreloaded removes them.
     */
    private val pendingRequests = ConcurrentHashMap<String, Future<CachedResponse?>>()
    /**
     * Holds finished non-HTML responses; a URL present here makes later startPrefetch calls for it
     * do nothing.
     */
    private val cachedFutures = ConcurrentHashMap<String, Future<CachedResponse?>>()
    private val executor = Executors.newCachedThreadPool()
    private val emptyBody = ByteArray(0)
    /**
     * Captures the quoted value of an href= or src= attribute and allows spaces around the equals
     * sign.
     */
    private val linkPattern = Regex("(?:href|src)\\s*=\\s*[\"']([^\"']+)[\"']")

    // 预加载WebView提前加载一些静态页面
    override fun attachToFragment(activity: FragmentActivity) {
        // 1. 获取根视图
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // 2. 创建WebView
        val webView = WoodyWebView(MutableContextWrapper(activity))
        // Makes destroyWebView run at most once, even if the refresh callback fires repeatedly.
        val isWebViewDestroyed = AtomicBoolean(false)
        // 3. 创建WebContainerHelper
        val helper = WebContainerHelper(activity, null, null, null)
        helper.setJsBlocked(true)
        helper.bindWebView(
            webView,
            refreshCompleteCallback = {
                if (!isWebViewDestroyed.getAndSet(true)) {
                    Logger.tag("HtmlPreloader").d("WebView prepare 结束")
                    webView.destroyWebView()
                }
            }
        )
        // 4. 设置WebView的布局参数
        webView.layoutParams = ViewGroup.LayoutParams(1, 1)
        // At 1x1 and invisible, the WebView stays attached to the content view without being seen.
        webView.visibility = View.INVISIBLE
        rootView.addView(webView)
        // 5. 加载HTML
        webView.loadUrl(ApiEnvManager.h5CmsUrl)
        Logger.tag("HtmlPreloader").d("WebView prepare 开始")
    }

    override fun initialize(context: Context) {
        // This throwaway WebView on the application context is only used to read the default
        // User-Agent string.
        val webView = WebView(context.applicationContext)
        val settings = webView.settings
        userAgent = settings.userAgentString
        H5NetworkSupport.initialize(context)
    }

    override fun preload(url: String) {
        startPrefetch(url, null)
    }

    /**
     * 取出预加载结果
     */
    fun takePreloaded(url: String): Future<CachedResponse?>? {
        // A cached result is returned and kept for reuse, but a pending future is removed, so it
        // is handed out only once.
        return cachedFutures[url] ?: pendingRequests.remove(url)
    }

    /**
     * 预加载数据
     */
    fun startPrefetch(url: String, referer: String?) {
        // An uncached URL that is already pending is submitted again, and the new future replaces
        // the old map entry.
        if (cachedFutures[url] == null) {
            Logger.tag("HtmlPreloader").d("开始执行 url 预加载 $url")
            pendingRequests[url] = executor.submit(Callable { fetch(url, originOf(referer)) })
        }
    }

    private fun originOf(referer: String?): String? {
        if (referer.isNullOrEmpty()) return referer
        if (!referer.startsWith("http://") && !referer.startsWith("https://")) return referer
        val httpUrl: HttpUrl? = referer.toHttpUrlOrNull()
        return if (httpUrl != null) "${httpUrl.scheme}://${httpUrl.host}/" else referer
    }

    /**
     * 发起请求
     */
    private fun fetch(url: String, referer: String?): CachedResponse? {
        // 构建请求
        val cache = CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build()
        // maxAge 0 makes OkHttp revalidate with the server instead of serving a stored copy
        // unchecked.
        val request = Request.Builder()
            .cacheControl(cache)
            .url(url)
            .header("User-Agent", userAgent)
            .apply { if (referer != null) addHeader("Referer", referer) }
            .get()
            .build()
        val client = H5NetworkSupport.okHttpClient
        // A network failure makes the future complete with null.
        val response = try {
            client.newCall(request).execute()
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        }
        return try {
            response.use {
                val bodyBytes = it.body?.bytes() ?: emptyBody
                val contentType = it.body?.contentType()?.toString()
                val contentEncoding = it.header("Content-Encoding", "UTF-8")
                val charset = it.body?.contentType()?.charset()
                // Links are crawled only for non-empty HTML whose URL is still pending, so a page
                // already taken does not spread further.
                if (contentType?.contains("text/html") == true &&
                    bodyBytes.isNotEmpty() &&
                    pendingRequests.containsKey(url)
                ) {
                    executor.execute { prefetchLinks(bodyBytes, url) }
                }
                val headers: MutableMap<String, String> = mutableMapOf()
                // When a header name repeats, only its last value is kept.
                it.headers.forEach { (k, v) ->
                    headers[k] = v
                }
                // Every stored response carries a wildcard CORS header, which overrides any value
                // from the server.
                headers["Access-Control-Allow-Origin"] = "*"
                val cachedResponse = CachedResponse(
                    statusCode = it.code,
                    contentType = contentType,
                    headers = headers,
                    contentEncoding = contentEncoding,
                    charset = charset,
                    body = bodyBytes,
                )
                // CompletableFuture needs API 24. Below that, or for HTML or a missing content
                // type, the result lives only in the pending future.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !contentType.isNullOrEmpty() && !contentType.contains("text/html")) {
                    cachedFutures[url] = CompletableFuture.completedFuture(cachedResponse)
                    pendingRequests.remove(url)
                }
                cachedResponse
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    private fun prefetchLinks(bodyBytes: ByteArray, currentUrl: String) {
        // The body is decoded as UTF-8 whatever charset the response declared.
        val html = String(bodyBytes, Charsets.UTF_8)
        val matches = linkPattern.findAll(html)
        for (match in matches) {
            val raw = match.groups[1]?.value
            if (raw.isNullOrEmpty()) continue
            val absolute = currentUrl.toHttpUrl().resolve(raw)?.toString() ?: continue
            if (pendingRequests.containsKey(absolute)) continue
            startPrefetch(absolute, currentUrl)
        }
    }

    /**
     * An in-memory snapshot of a response: status, content type, headers including the added CORS
     * entry, and the full body bytes.
     */
    class CachedResponse(
        val statusCode: Int,
        val contentType: String?,
        val headers: Map<String, String>,
        val contentEncoding: String?,
        val charset: Charset?,
        val body: ByteArray,
    )
}
