/*
 * Hosts a WebView for H5 pages and connects it to app login, location, toolbar and navigation.
 * bindWebView registers two JavaScript bridges, a WebViewClient and a WebChromeClient, and fills a
 * request interceptor with device, environment, bar-height, location and login values. Bridge
 * calls from page script are moved to the UI thread and pass through dispatchJsAction, which drops
 * them when jsBlocked is set or when the current URL fails isWhitelistedUrl (closeContainer
 * excepted). Login and location changes go both into the interceptor map and, for pages under
 * h5CmsUrl, straight into localStorage by script. Call bindWebView first and release when the
 * owner is torn down.
 */
package com.jalrara.h5.util

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Base64
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.apmplus.hybrid.webview.HybridMonitorManager
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.R
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.base.business.utils.WeChatHelper
import com.jalrara.baselibs.utils.GalleryImageSaver
import com.jalrara.baselibs.utils.ImagePicker
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.baselibs.utils.requestPermissions
import com.jalrara.baselibs.utils.dialPhone
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.baselibs.webview.WoodyWebView
import com.jalrara.baselibs.widget.WoodyToolbar
import com.jalrara.h5.R as H5R
import com.jalrara.h5.widget.WebViewStatusView
import com.jalrara.router.RouteNavigator
import com.jalrara.baselibs.config.ConfigHolder
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.hide
import com.jalrara.baselibs.utils.show
import com.jalrara.baselibs.utils.ToastUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.jalrara.baselibs.utils.Logger
import com.huantansheng.easyphotos.callback.SelectCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * WebView 容器管理类
 * 统一处理 WebView 桥接、登录状态存储、JS Action 分发等公共逻辑。
 */
class WebContainerHelper(
    private val activity: FragmentActivity,
    private val toolbar: WoodyToolbar?,
    private val progressBar: ProgressBar?,
    private val statusView: WebViewStatusView?
) {
    /**
     * Both bridges are kept only so release can detach their callbacks; they are assigned in
     * bindWebView.
     */
    private var woodyApiBridge: WoodyApiBridge? = null
    private var androidBridge: AndroidObjBridge? = null
    /**
     * When true, dispatchJsAction drops every action, geolocation is denied, prompts get the
     * default dialog and the file chooser returns nothing; it is changed only through setJsBlocked
     * and read at each call.
     */
    private var jsBlocked = false
    private var webView: WoodyWebView? = null
    /**
     * Invoked by the navigatorGoNewPage action with type "clear", passing the target URL to the
     * owner instead of opening a new page.
     */
    private var recreateWebViewCallback: ((String) -> Unit)? = null

    /** 注入 H5 页面 localStorage 的数据 */
    private val storage = LocalStorageInterceptor()
    /**
     * Last login state handled by onLoginStateChanged, seeded from LoginManager at construction,
     * so repeated notifications with the same state are skipped.
     */
    private var loggedIn = LoginManager.isLoggedIn()


    /**
     * 绑定 WebView 并配置桥接和回调
     * @param webView 要绑定的 WoodyWebView
     * @param refreshCompleteCallback 页面加载完成或出错时的回调
     * @param recreateWebViewCallback 需要重新创建 WebView 的回调
     */
    fun bindWebView(
        webView: WoodyWebView,
        refreshCompleteCallback: () -> Unit = {},
        recreateWebViewCallback: (String) -> Unit = {}
    ) {
        // Kept so dispatchJsAction, goBack, onLocationChanged and onLoginStateChanged can reach
        // the page; release sets it back to null, after which those paths stop touching the page.
        this.webView = webView
        this.recreateWebViewCallback = recreateWebViewCallback


        // JavascriptInterface methods run on a WebView background thread, so this shared callback
        // posts the dispatch to the UI thread; actions arriving while the activity is finishing
        // are dropped before posting.
        val jsMethodCallback: ((String, JSONObject?) -> Unit) = { action, params ->
            if (!activity.isFinishing) {
                activity.runOnUiThread {
                    dispatchJsAction(action, params)
                }
            }
        }
        // Both bridges share one callback, so androidObj.closeContainer() and WoodyAPI.postMessage
        // with action "closeContainer" take the same path.
        val woodyApiBridge = WoodyApiBridge(jsMethodCallback)
        val androidObjBridge = AndroidObjBridge(jsMethodCallback)
        this.woodyApiBridge = woodyApiBridge
        this.androidBridge = androidObjBridge

        // These names become the global objects page script calls: window.WoodyAPI and
        // window.androidObj.
        webView.addJavascriptInterface(woodyApiBridge, "WoodyAPI")
        webView.addJavascriptInterface(androidObjBridge, "androidObj")
        // Runs before any load so the interceptor already holds its values when
        // shouldInterceptRequest first asks it.
        initStorage()

        webView.webViewClient = object : WebViewClient() {

            // loading is true between onPageStarted and onPageFinished so onReceivedError reacts
            // only during a load; hasError keeps the status view up when onPageFinished follows a
            // shown error.
            var loading = false
            var hasError = false

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Example: a main-frame ERROR_HOST_LOOKUP during a load sets hasError, so this
                // finish leaves the error view visible; a clean load hides the status view here.
                if (!hasError) {
                    statusView?.visibility = View.GONE
                }
                loading = false

                // Runs on every finish, error or not, and onReceivedError also calls it, so the
                // owner can get it more than once for one load.
                refreshCompleteCallback()

                // The close button shows only on whitelisted URLs; a null URL hides it.
                if (url == null || !isWhitelistedUrl(url)) {
                    toolbar?.findViewById<View>(H5R.id.btn_close_page)?.hide()
                } else {
                    toolbar?.findViewById<View>(H5R.id.btn_close_page)?.show()
                }
                // Re-runs the hide calls once the document has finished loading; they rely on
                // wd_hideElement and the other helpers defined by the script injected in
                // onPageStarted.
                if (url != null && isMeituanHost(url)) {
                    view.evaluateJavascript("""
                        wd_hideElement('header.navbar');
                        wd_hideElement('div.footer-bar[class="footer-bar"]');
                        wd_hideElement('div.footer-nav[class="footer-nav"]');
                        wd_hideElement('div.footer-links[class="footer-links"]');
                        hideOderDetailMore();
                        hideEval();
                        hideImageAndText();
                    """.trimIndent(), null)
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Reset on each navigation so an error from an earlier load does not keep the
                // status view shown after this one finishes.
                hasError = false
                loading = true

                // For isMeituanHost pages this defines helpers that hide header and footer blocks,
                // remove links matching given texts and add a style rule that hides the "more"
                // arrow, then runs them at once; onPageFinished runs them again on the complete
                // DOM.
                if (url != null&& isMeituanHost(url)) {
                    view.evaluateJavascript("""
                        function wd_hideElement(selector) { 
                            const ele = document.querySelector(selector); 
                            if (ele) { ele.style.display = 'none'; } 
                        }
                    
                        function hideEval() {
                            const links = document.querySelectorAll('a.link');
                            links.forEach(link => {
                            	if (link.textContent.includes('去评价')) {
                            		link.remove();
                            	}
                            });
                        }
                    
                        function hideImageAndText() {
                            const elements = document.querySelectorAll('a.more-text');
                            elements.forEach(element => {
                                const innerDiv = element.querySelector('div.more');
                                if (innerDiv && innerDiv.textContent.trim() === '查看图文详情') {
                                    element.remove(); 
                                }
                            });
                        }
                    
                        function hideOderDetailMore(){
                            const moreElement = document.querySelector('.deal-item .more');
                            
                            if (moreElement) {
                                const style = document.createElement('style');
                                style.textContent = '.deal-item .more:after { display: none !important; }';
                                document.body.appendChild(style);
                            }
                        }
                    
                        wd_hideElement('header.navbar');
                        wd_hideElement('div.footer-bar[class="footer-bar"]');
                        wd_hideElement('div.footer-nav[class="footer-nav"]');
                        wd_hideElement('div.footer-links[class="footer-links"]');
                        hideOderDetailMore();
                        hideEval();
                        hideImageAndText();
                    """.trimIndent(), null)
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Called for every resource error, including subresources and errors outside a
                // load, before the filter below.
                refreshCompleteCallback()
                // Only main-frame failures during an active load change the UI; failed images or
                // scripts leave the page alone.
                if (!loading || !request.isForMainFrame) return

                // -1 matches none of the codes listed below, so that branch shows no error view.
                val errorCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    error.errorCode
                } else {
                    -1
                }
                when (errorCode) {
                    // Only these network-level codes show the error view; other codes, such as
                    // ERROR_FILE_NOT_FOUND or ERROR_UNSUPPORTED_SCHEME, leave the page as WebView
                    // renders it.
                    WebViewClient.ERROR_TOO_MANY_REQUESTS,
                    WebViewClient.ERROR_FAILED_SSL_HANDSHAKE,
                    WebViewClient.ERROR_HOST_LOOKUP,
                    WebViewClient.ERROR_TIMEOUT,
                    WebViewClient.ERROR_IO,
                    WebViewClient.ERROR_CONNECT,
                    WebViewClient.ERROR_PROXY_AUTHENTICATION -> {
                        hasError = true
                        statusView?.visibility = View.VISIBLE
                        statusView?.setErrorViewVisible(true)
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                if (handler != null && ApiEnvManager.testMode) {
                    handler.proceed() // 忽略
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // A response from the interceptor replaces the network load; null falls back to
                // the default handling.
                return storage.intercept(request) ?: super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request yields "", which is not http(s) and so is swallowed by the scheme
                // branch below.
                val url = request?.url?.toString() ?: ""
                return when {
                    url.startsWith("https://meishi.meituan.com/i/deal/") -> true
                    url.startsWith("tel://") -> {
                        activity.dialPhone(url.substringAfter("tel://")
                        )
                        true
                    }
                    url.startsWith("tel:") -> {
                        activity.dialPhone(url.substringAfter("tel:"))
                        true
                    }
                    !url.startsWith("https://") && !url.startsWith("http://") -> {
                        true
                    }
                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            // A blocked container denies without retaining. Otherwise fine and coarse location are
            // requested in a coroutine on the activity lifecycle, and the result is reported
            // without retaining, so the page is asked again next time.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                if (isJsBlocked()) {
                    callback.invoke(origin, false, false)
                    return
                }
                activity.lifecycleScope.launch {
                    val hasPermission = requestPermissions(
                        activity,
                        activity.getString(R.string.message_permission_location),
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    callback.invoke(origin, hasPermission, false)
                }
            }

            // Gives page script a synchronous channel through prompt(): "wd:getLoginInfo" from a
            // whitelisted page returns the login map as JSON (an empty map when logged out), and
            // "wd:goBack" from an isMeituanHost page answers "" and triggers back handling;
            // everything else gets the default prompt.
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult
            ): Boolean {
                if (isJsBlocked()) {
                    return super.onJsPrompt(view, url, message, defaultValue, result)
                }
                return when {
                    url != null && isWhitelistedUrl(url) && message == "wd:getLoginInfo" -> {
                        result.confirm(JsonUtils.toJson(getLoginInfoMap()))
                        true
                    }
                    url != null && isMeituanHost(url) && message == "wd:goBack" -> {
                        result.confirm("")
                        activity.onBackPressed()
                        true
                    }

                    else -> super.onJsPrompt(view, url, message, defaultValue, result)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Forwards progress to the hybrid monitoring manager before the bar update.
                HybridMonitorManager.getInstance().onProgressChanged(view, newProgress)
                progressBar?.apply {
                    progress = newProgress
                    // The bar hides at 100 and shows again on the next progress value below 100.
                    visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title?.isNotEmpty() == true &&
                    !title.startsWith("http://") &&
                    !title.startsWith("https://") &&
                    !title.contains("mainsite.example")
                ) {
                    toolbar?.setTitle(title)
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true means this code owns the callback, so it answers with null at
                // once, which ends the chooser with no files.
                if (isJsBlocked()) {
                    filePathCallback?.onReceiveValue(null)
                    return true
                }
                val acceptTypes = fileChooserParams?.acceptTypes ?: emptyArray()
                val imageType = acceptTypes.firstOrNull { it.startsWith("image/") }
                if (imageType != null) {
                    // With an image type but a null callback, this still returns true and nothing
                    // is reported.
                    if (filePathCallback != null) {
                        ImagePicker.showSelector(activity, callback = object : SelectCallback() {
                            override fun onResult(photos: java.util.ArrayList<Photo>?, fromCamera: Boolean) {
                                // Each selected Photo contributes its uri; a null or empty
                                // selection is reported as null, the same as a cancel.
                                val uri = photos?.map { it.uri }
                                if (uri.isNullOrEmpty()) {
                                    filePathCallback.onReceiveValue(null)
                                } else {
                                    filePathCallback.onReceiveValue(uri.toTypedArray())
                                }
                            }

                            override fun onCancel() {
                                filePathCallback.onReceiveValue(null)
                            }
                        })
                    }
                }
                return imageType != null
            }
        }

        // Retry from the error view hides the error panel, replaces the failed document with a
        // blank page titled as loading so the broken content is not seen, then reloads; the reload
        // passes through onPageStarted, which clears hasError.
        statusView?.reloadCallback = {
            statusView?.setErrorViewVisible(false)
            webView.evaluateJavascript("document.documentElement.innerHTML = `<html><head><title>加载中...</title></head><body></body></html>`", null)
            webView.reload()
        }
    }

    /**
     * Drops the WebView reference and detaches both bridge callbacks, so later calls from page
     * script return early in the bridges; the interfaces stay registered on the WebView.
     */
    fun release() {
        webView = null

        woodyApiBridge?.clearCallback()
        woodyApiBridge = null
        androidBridge?.clearCallback()
        androidBridge = null
    }

    /** 是否为 H5 CMS 地址（允许向其写入 localStorage） */
    private fun isAllowedLocationUrl(url: String): Boolean {
        // Plain prefix test against h5CmsUrl; it decides whether onLocationChanged and
        // onLoginStateChanged write into the live page's localStorage.
        return url.startsWith(ApiEnvManager.h5CmsUrl)
    }

    fun goBack() {
        // The status view is hidden 50 ms later through a post on that view, while goBack on the
        // WebView runs at once.
        statusView?.postDelayed({ hideStatusView() }, 50)
        webView?.goBack()
    }

    private fun isWhitelistedUrl(url: String): Boolean {
        return url.startsWith(ApiEnvManager.h5CmsUrl) ||
                (url.toHttpUrlOrNull()?.host?.let {
                    it.endsWith(".mainsite.example") || it == "mainsite.example" || it.endsWith(".altsite.example") || it == "altsite.example"
                } ?: false)
    }

    /**
     * Only subdomains match: the host "meituan.com" itself does not end with ".meituan.com" and
     * returns false, as do unparseable URLs.
     */
    private fun isMeituanHost(url: String): Boolean {
        return (url.toHttpUrlOrNull()?.host?.let {
            it.endsWith(".meituan.com")
        } ?: false)
    }

    /** 处理 JS 回调的 action 分发 */
    private fun dispatchJsAction(action: String, params: JSONObject?) {
        // Checks run in this order: blocked flag, bound WebView, then URL whitelist.
        if (jsBlocked) return
        val currentWebView = webView ?: return
        val currentUrl = currentWebView.url
        // The URL tested is the one the WebView reports at dispatch time, not necessarily the page
        // that sent the message; closeContainer is exempt and works from any page.
        if ((currentUrl == null || !isWhitelistedUrl(currentUrl)) && action != "closeContainer") {
            if (ApiEnvManager.testMode) {
                ToastUtils.show("操作 ‘$action’ 已被拦截")
            }
            Logger.d("jsMethodCallback break1 action=$action params=$params url=$currentUrl")
            return
        }
        Logger.d("jsMethodCallback action=$action params=$params")
        when (action) {
            // ===== 2. 位置信息 =====
            // h5设置位置信息
            "setLocationInfo" -> {
                try {
                    // The params object is turned back into a string and parsed by Gson; any parse
                    // or publish failure is logged and nothing is published.
                    val any: LocationInfo = JsonUtils.getGson().fromJson("$params", LocationInfo::class.java)
                    LocationHelper.publishLocation(any)
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // ===== 3. 工具栏样式 =====
            // h5设置标题栏文案、颜色
            "setTitleBarStyle" -> {
                // optString yields "" for a missing key, and empty values are skipped in
                // applyTitleBarStyle; the font color is read from the key "frontColor".
                val title = params?.optString("title") ?: ""
                val fontColor = params?.optString("frontColor")
                val bgColor = params?.optString("backgroundColor")
                setTitleBarStyle(title, fontColor, bgColor)
            }

            // h5设置标题栏显示、隐藏
            "setTitleBarShow" -> {
                // Any status other than "hide" or "show", including a missing one, is ignored.
                val status = params?.optString("status")
                when (status) {
                    "hide" -> setTitleBarVisibility(false)
                    "show" -> setTitleBarVisibility(true)
                }
            }


            // ===== 4. 导航类 =====
            // h5跳转登录页面
            "navigatorGoLogin" -> {
                // When the login page returns, the container closes only if the user is still
                // logged out and unLoginBack was "close"; otherwise it stays open.
                val unLoginBack = params?.optString("unLoginBack")
                activity.startForResult(RouteNavigator.resolveIntent(activity, "/page/login")!!) { _, _, _ ->
                    if (!LoginManager.isLoggedIn() && unLoginBack == "close") {
                        activity.finish()
                    }
                }
            }

            // h5跳转首页
            "navigatorGoHome" -> {
                RouteNavigator.navigate("/page/main")
            }

            // h5跳转上一页
            "navigatorGoBack" -> {
                // dispatchJsAction already runs on the UI thread, so runOnUiThread executes this
                // at once.
                activity.runOnUiThread {
                    goBackFromPage()
                }
            }

            // h5页面刷新
            "pageReload" -> {
                activity.runOnUiThread {
                    currentWebView.reload()
                }
            }

            // h5跳转新页面
            "navigatorGoNewPage" -> {
                // optString returns "" rather than null for a missing key, so this returns only
                // when params is null; an empty url is still passed on.
                val url = params?.optString("url") ?: return
                val openType = params?.optString("type")
                // Type "clear" hands the URL to the owner to rebuild the WebView; any other type
                // opens it as a new page through the router.
                if (openType == "clear") {
                    recreateWebViewCallback?.invoke(url)
                } else {
                    RouteNavigator.openWebPage(url)
                }
            }

            // h5关闭容器
            "closeContainer" -> {
                activity.finish()
            }

            // ===== 5. 权限/设备 =====
            // h5联系客服
            "contactCustomerService" -> {
                activity.runOnUiThread {
                    contactCustomerService()
                }
            }

            // h5拨打电话
            "callPhone" -> {
                val phone = params?.optString("phone")
                // A missing or empty phone does nothing.
                if (!phone.isNullOrEmpty()) {
                    activity.dialPhone(phone)
                }
            }

            // ===== 6. 图片 =====
            // h5保存图片到相册
            "savePicToAlbum" -> {
                // Missing fields default to false or "", and savePicToAlbum returns early on empty
                // data.
                val toast = params?.optBoolean("toast") ?: false
                val succMsg = params?.optString("succMsg") ?: ""
                val errorMsg = params?.optString("errorMsg") ?: ""
                val data = params?.optString("data") ?: ""
                savePicToAlbum(toast, succMsg, errorMsg, data)
            }

            // ===== 7. 支付 =====
            // h5调起支付
            "goPay" -> {
                // A missing type reads as 0; the mini program launches only when a path is given.
                val toPayMode = params?.optInt("type") ?: 0
                val pagePath = params?.optString("path") ?: ""
                if (pagePath.isNotEmpty()) {
                    WeChatHelper.launchMiniProgram(pagePath, toPayMode)
                }
            }

            // ===== 8. 登录 =====
            // h5返回token信息
            "setTokenInfo" -> {
                // Tokens go into the default MMKV under the same keys getLoginInfoMap and
                // getLoginParams read; writing an access token also records its time, expiry and
                // isNew flag and marks the user logged in, while a refresh token alone is stored
                // without changing login state.
                val accessToken = params?.optString("accessToken")
                val refreshToken = params?.optString("refreshToken")
                val isNew = params?.optBoolean("isNew") ?: false
                // optLong gives 0 when expiresIn is missing.
                val expiresIn = params?.optLong("expiresIn") ?: 0L
                val kv = MMKV.defaultMMKV()

                if (!accessToken.isNullOrEmpty()) {
                    kv.putString("accessToken", accessToken)
                    kv.putLong("tokenRefreshTime", System.currentTimeMillis())
                    kv.putLong("tokenExpiresIn", expiresIn)
                    kv.putBoolean("tokenIsNew", isNew)
                    LoginManager.markLoggedIn()
                }
                if (!refreshToken.isNullOrEmpty()) {
                    kv.putString("refreshToken", refreshToken)
                }
            }

            // h5退出登录
            "logout" -> {
                activity.runOnUiThread {
                    logout()
                }
            }

            else -> {
                // Unrecognised actions are only logged.
                Logger.d("action=$action params=$params")
            }
        }
    }

    /** 退出登录 */
    private fun logout() {
        // Only flips LoginManager; stored tokens stay in MMKV, but the login getters stop
        // returning them because they check isLoggedIn first.
        LoginManager.markLoggedOut()
    }

    /** 保存图片到相册 */
    private fun savePicToAlbum(toast: Boolean, succMsg: String?, errorMsg: String?, data: String?) {
        // Empty data returns at once, with no toast even when one was requested.
        if (data.isNullOrEmpty()) return
        activity.lifecycleScope.launch {
            // Storage permission is requested only below API 29; on newer versions saving goes
            // ahead without it, and a denial ends silently with no toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val hasPermissions = requestPermissions(
                    activity,
                    "“存储”权限用于“保存图片”和“选择图片上传”功能",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                if (!hasPermissions) {
                    return@launch
                }
            }

            // A data URL such as "data:image/png;base64,AAAA" becomes "AAAA"; plain base64 without
            // a comma is passed whole, because substringAfter returns the full string when the
            // delimiter is missing.
            val b64 = data.substringAfter(",")
            val bytes = try {
                // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
                // is logged and ends the save without any toast.
                Base64.decode(b64, 0)
            } catch (e: IllegalArgumentException) {
                Logger.e(e)
                return@launch
            }

            // The gallery write runs on the IO dispatcher, and the toast logic resumes on the
            // lifecycle scope's main dispatcher.
            val imageUri = withContext(Dispatchers.IO) {
                GalleryImageSaver.saveImageToGallery(activity, bytes)
            }
            // A null uri counts as failure; each toast shows only when toast is true and its
            // message is non-empty.
            if (toast) {
                if (imageUri != null && !succMsg.isNullOrEmpty()) {
                    ToastUtils.show(succMsg)
                } else if (imageUri == null && !errorMsg.isNullOrEmpty()) {
                    ToastUtils.show(errorMsg)
                }
            }
        }
    }

    /** 联系客服 */
    private fun contactCustomerService() {
        WeChatHelper.openCustomerServiceChat(
            "YOUR_CORP_ID",
            "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
        )
    }

    // ========== 工具栏操作 ==========

    /** 设置标题栏样式 */
    fun setTitleBarStyle(title: String, fontColor: String?, bgColor: String?) {
        // Public entry usable from any thread; the work is posted to the UI thread.
        activity.runOnUiThread {
            applyTitleBarStyle(title, fontColor, bgColor)
        }
    }

    /** 设置标题栏可见性 */
    fun setTitleBarVisibility(visible: Boolean) {
        activity.runOnUiThread {
            applyTitleBarVisibility(visible)
        }
    }

    /** 设置状态栏高度 */
    fun setStatusBarHeight(height: Int) {
        // Only the interceptor map is updated; unlike onLocationChanged, no script runs in the
        // page that is already loaded.
        storage.put("statusBarHeight", height.toString())
    }

    /** 是否拦截 JS */
    fun isJsBlocked(): Boolean = jsBlocked

    /**
     * Takes effect on the next bridge dispatch or chrome-client callback; nothing already running
     * is stopped.
     */
    fun setJsBlocked(blocked: Boolean) {
        this.jsBlocked = blocked
    }

        // ===== Private 工具方法 =====
    private fun hideStatusView() {
        statusView?.visibility = View.GONE
    }

    private fun applyTitleBarStyle(title: String, fontColor: String?, bgColor: String?) {
        // Without a toolbar nothing changes, including the window's status bar color.
        val toolbar = toolbar ?: return
        if (title.isNotEmpty()) {
            toolbar.setTitle(title)
        }
        if (!fontColor.isNullOrEmpty()) {
            try {
                // Color.parseColor accepts forms like "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException otherwise; a bad color is logged and the other fields
                // are still applied.
                toolbar.setFrontColor(Color.parseColor(fontColor))
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
        if (!bgColor.isNullOrEmpty()) {
            try {
                val bgColorInt = Color.parseColor(bgColor)
                toolbar.setBackgroundColor(bgColorInt)
                // The status bar is given the same color as the toolbar background.
                activity.window.statusBarColor = bgColorInt
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    private fun applyTitleBarVisibility(visible: Boolean) {
        val toolbar = toolbar ?: return
        if (activity.isFinishing) return
        // Acts only on a real change, so repeated show or hide calls do nothing; an INVISIBLE
        // toolbar counts as hidden.
        if ((toolbar.visibility == View.VISIBLE) != visible) {
            toolbar.visibility = if (visible) View.VISIBLE else View.GONE
            // Each change switches the window to drawing behind the system bars; hiding also makes
            // the status bar transparent so the page draws under it, and showing does not restore
            // its color.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            if (!visible) {
                activity.window.statusBarColor = Color.TRANSPARENT
            }
            toolbar.setFitSystemWindow(visible)
        }
    }

    /**
     * Goes through the activity's back handling rather than the WebView history.
     */
    private fun goBackFromPage() {
        activity.onBackPressed()
    }

    /** 获取登录信息 Map */
    private fun getLoginParams(): Map<String, String?> {
        // All three keys are always present; a null value means the key is removed from the
        // interceptor map or from localStorage.
        val params = mutableMapOf<String, String?>()
        if (LoginManager.isLoggedIn()) {
            val kv = MMKV.defaultMMKV()
            params["token"] = kv.getString("accessToken", "") ?: ""
            val expiresIn = kv.getLong("tokenExpiresIn", 0)
            params["loginResult"] = JsonUtils.toJson(getLoginInfoMap())
            // tokenExpiresTimeStamp carries the stored tokenExpiresIn value as text, unchanged.
            params["tokenExpiresTimeStamp"] = expiresIn.toString()
        } else {
            params["token"] = null
            params["loginResult"] = null
            params["tokenExpiresTimeStamp"] = null
        }
        return params
    }

    /** 获取完整登录信息 Map */
    private fun getLoginInfoMap(): Map<String, Any> {
        // Logged out gives an empty map, which onJsPrompt returns to the page as JSON.
        if (!LoginManager.isLoggedIn()) return emptyMap()
        val kv = MMKV.defaultMMKV()
        val accessToken = kv.getString("accessToken", "") ?: ""
        val refreshToken = kv.getString("refreshToken", "") ?: ""
        val expiresIn = kv.getLong("tokenExpiresIn", 0)
        val isNew = kv.getBoolean("tokenIsNew", false)
        return mapOf(
            "accessToken" to accessToken,
            "refreshToken" to refreshToken,
            "isNew" to isNew,
            "expiresIn" to expiresIn
        )
    }

    /** 初始化 localStorage 数据（将登录信息、设备信息、位置信息等写入 storage） */
    private fun initStorage() {
        // Runs once for each bindWebView and seeds every value the interceptor serves.
        storage.put("openid", DeviceIdHelper.getDeviceId(activity))
        storage.put("appVersion", ConfigHolder.instance.currentConfig()?.configValue ?: "-1")
        storage.put("curEnv", ApiEnvManager.apiEnv)
        // 底部导航栏高度
        storage.put("bottomBarHeight", "0")
        // 状态栏高度
        storage.put("statusBarHeight", DensityUtils.dp(activity,28f).toString())
        val cachedLocation = LocationHelper.getLatestLocation()
        // isAllowLocation is true only with a cached location, granted fine location and enabled
        // location services; the cached location is still stored even when it is false.
        var isAllowLocation = cachedLocation != null &&
                XXPermissions.isGranted(activity, "android.permission.ACCESS_FINE_LOCATION")
        if (isAllowLocation) {
            isAllowLocation = LocationHelper.isLocationEnabled(activity)
        }
        storage.put("isAllowLocation", "$isAllowLocation")
        if (cachedLocation != null) {
            val infoJson = JsonUtils.toJson(cachedLocation)
            storage.put("locationInfo", infoJson)
        } else {
            storage.remove("locationInfo")
        }
        // Logged out, all three login keys are removed; logged in, all three are written.
        getLoginParams().forEach { (key, value) ->
            if (value != null) {
                storage.put(key, value)
            } else {
                storage.remove(key)
            }
        }
    }

    /**
     * 位置信息更新回调，更新 localStorage 并注入 JS
     */
    fun onLocationChanged(info: LocationInfo?) {
        // The interceptor map is always updated; the live page's localStorage changes only when
        // the current URL is under h5CmsUrl and a WebView is bound.
        val kv = webView
        val url = kv?.url
        val allowed = url != null && isAllowedLocationUrl(url)
        if (info != null) {
            val infoJson = JsonUtils.toJson(info)
            storage.put("locationInfo", infoJson)
            if (allowed && kv != null) {
                setLocalStorageItem(kv, "locationInfo", infoJson)
            }
        } else {
            storage.remove("locationInfo")
            if (allowed && kv != null) {
                removeLocalStorageItem(kv, "locationInfo")
            }
        }
    }

    /**
     * 登录状态变化回调，更新 localStorage 并注入 JS
     */
    fun onLoginStateChanged(newState: Boolean) {
        val oldState = loggedIn
        // Same-state notifications are ignored; the new state is recorded before the WebView
        // check, so a change while no WebView is bound updates neither the interceptor nor the
        // page.
        if (oldState == newState) return
        loggedIn = newState
        val kv = webView ?: return
        getLoginParams().forEach { (key, value) ->
            val url = kv.url
            val allowed = url != null && isAllowedLocationUrl(url)
            if (value != null) {
                if (allowed) {
                    setLocalStorageItem(kv, key, value)
                }
                storage.put(key, value)
            } else {
                if (allowed) {
                    removeLocalStorageItem(kv, key)
                }
                storage.remove(key)
            }
        }
    }

    private fun setLocalStorageItem(webView: WebView, key: String, value: String) {
        // 以 JSON 字符串字面量传入，避免值中的引号破坏脚本
        webView.evaluateJavascript("javascript:localStorage.setItem(${JSONObject.quote(key)}, ${JSONObject.quote(value)});", null)
    }

    private fun removeLocalStorageItem(webView: WebView, key: String) {
        webView.evaluateJavascript("javascript:localStorage.removeItem(${JSONObject.quote(key)});", null)
    }

    /**
     * WoodyAPI.postMessage JS 桥接
     */
    class WoodyApiBridge(callback: (action: String, params: JSONObject?) -> Unit) {
        /**
         * Nullable so clearCallback can detach it; postMessage then returns without parsing.
         */
        private var callback: ((action: String, params: JSONObject?) -> Unit)? = callback

        @JavascriptInterface
        fun postMessage(params: String) {
            val cb = callback ?: return
            try {
                val json = JSONObject(params)
                val action = json.optString("action")
                val innerParams = json.optJSONObject("params")
                cb(action, innerParams)
            } catch (e: Throwable) {
                Logger.e(e, "postMessage invalid params: $params")
            }
        }

        @JavascriptInterface
        fun isLogin(): String {
            return if (LoginManager.isLoggedIn()) "1" else "0"
        }

        fun clearCallback() {
            callback = null
        }
    }

    /**
     * androidObj.closeContainer JS 桥接
     */
    class AndroidObjBridge(callback: (action: String, params: JSONObject?) -> Unit) {
        private var callback: ((action: String, params: JSONObject?) -> Unit)? = callback

        @JavascriptInterface
        fun closeContainer() {
            val cb = callback ?: return
            try {
                cb("closeContainer", null)
            } catch (e: Throwable) {
                Logger.e(e, "closeContainer")
            }
        }

        fun clearCallback() {
            callback = null
        }
    }

}
