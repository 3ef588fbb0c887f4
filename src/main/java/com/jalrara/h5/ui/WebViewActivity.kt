/*
 * Hosts a single web page whose URL and title come from the view model's saved state, and connects
 * the web view to a container helper that passes login, location and status-bar height events to
 * page scripts. onCreate first builds the view and helper, then loads the URL, then starts two
 * lifecycle-bound collectors that forward events through webViewHelper while it is non-null. The
 * helper can request a rebuild, which tears down the current view and helper and runs the same
 * setup path again with a new URL. Back presses prefer in-page history, throttled to one per 500
 * ms, with a direct exit for two page titles on two host prefixes.
 */
package com.jalrara.h5.ui

import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.apmplus.hybrid.webview.HybridMonitorManager
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.base.BaseBindingActivity
import com.jalrara.baselibs.utils.OnWindowInsetsChangeListener
import com.jalrara.baselibs.webview.WoodyWebView
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.lifecycleOwnerOrNull
import ta.ActivityWebViewBinding

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>(), OnWindowInsetsChangeListener {

    private val viewModel: WebViewModel by viewModels()

    /** WebView 实例 */
    lateinit var webView: WoodyWebView
        private set

    /** WebView 容器管理器 */
    var webViewHelper: com.jalrara.h5.util.WebContainerHelper? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 内容适配系统窗口
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // Must run before the load below because it assigns the lateinit webView, and reading it
        // earlier throws.
        initViews()

        // 加载页面
        val url = viewModel.url
        if (!url.isNullOrEmpty()) {
            HybridMonitorManager.getInstance().onLoadUrl(webView, url)
            webView.loadUrl(url)
        }
        val title = viewModel.title
        if (!title.isNullOrEmpty()) {
            getBinding().f.setTitle(title)
        }

        // 监听登录状态，并同步到 JS（通过全局单例）
        val loginOwner = lifecycleOwnerOrNull(this)
        loginOwner?.lifecycleScope?.launch {
            // Collection restarts on each resume and stops on pause; each event goes to whatever
            // helper webViewHelper holds at that moment, so a rebuilt helper also receives it.
            loginOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LoginManager.loginStateFlow.collect { event ->
                    webViewHelper?.onLoginStateChanged(event)
                }
            }
        }

        // 监听定位状态（持续推送），并同步到 JS
        val locationOwner = lifecycleOwnerOrNull(this)
        locationOwner?.lifecycleScope?.launch {
            // STARTED rather than RESUMED, so location updates keep flowing while the page is
            // visible but paused, unlike login events.
            locationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LocationHelper.locationState.collect { event ->
                    webViewHelper?.onLocationChanged(event)
                }
            }
        }
    }

    override fun onDestroy() {
        // Releasing and nulling the helper makes the collectors' null-safe calls skip it from here
        // on.
        webViewHelper?.release()
        webViewHelper = null
        super.onDestroy()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        initWebView()
        
        // 返回按钮点击
        getBinding().b.setOnClickListener {
            onBackClick(it)
        }

        registerOnWindowInsetsChangeListener(this)

        // 禁用下拉刷新
        getBinding().e.isEnabled = false

    }

    /**
     * 初始化 WebView
     */
    private fun initWebView() {
        val contextWrapper = MutableContextWrapper(this)
        webView = WoodyWebView(contextWrapper)
        val helper = com.jalrara.h5.util.WebContainerHelper(this, getBinding().f, getBinding().d, getBinding().g)
        helper.bindWebView(
            webView = webView,
            refreshCompleteCallback = { getBinding().e.isRefreshing = false },
            recreateWebViewCallback = { newUrl ->
                // 销毁当前 WebView，重建后加载新 URL
                webView.destroyWebView()
                webViewHelper?.release()
                lifecycle.removeObserver(webView)
                initWebView()
                HybridMonitorManager.getInstance().onLoadUrl(webView, newUrl)
                webView.loadUrl(newUrl)
            }
        )
        // Set only after bindWebView returns, so the collectors never forward events to an unbound
        // helper.
        webViewHelper = helper
        webView.attachTo(this, getBinding().c)

        // 配置下拉刷新
        getBinding().e.setOnRefreshListener {
            reloadWebView()
        }
    }

    /** 上次 onBackPressed 时间 */
    private var lastBackPressedTime = 0L

    /**
     * 返回按钮
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 刷新 WebView
     */
    private fun reloadWebView() {
        webView.reload()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Exact title match; if the current URL also matches one of the two prefixes, in-page
        // history is skipped and the page closes.
        if (webView.title == "接驾中" || webView.title == "呼叫中") {
            if (isCaocaoPage()) {
                super.onBackPressed()
                return
            }
        }

        // Example: a press at 1000 ms goes back in the page and records 1000; a press at 1300 is
        // within 500 ms and falls through to the system back; a press at 1600 goes back in the
        // page again if history allows.
        val now = SystemClock.elapsedRealtime()
        // 距离上次网页后退超过 500ms 且可后退时，网页内后退；否则走系统返回
        if (now - lastBackPressedTime > 500 && webView.canGoBack()) {
            lastBackPressedTime = now
            webViewHelper?.goBack()
            return
        }
        super.onBackPressed()

    }

    /**
     * 判断当前 URL 是否为 caocaokeji 页面
     */
    private fun isCaocaoPage(): Boolean {
        val url = webView.url
        // A null URL makes both checks false, so the method returns false.
        return (url?.startsWith("https://sandbox-mobile.caocaokeji.cn") == true) ||
            (url?.startsWith("https://mobile.caocaokeji.cn") == true)
    }

    /**
     * 状态栏高度变化时同步到 JS
     */
    override fun onWindowInsetsChanged(statusBarHeight: Int, paddingAndMargin: Int, paddingAndMargin2: Int) {
        // Only the status bar height reaches the page; the other two inset values are ignored.
        webViewHelper?.setStatusBarHeight(statusBarHeight)
    }

}
