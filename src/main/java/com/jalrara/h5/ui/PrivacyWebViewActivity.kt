/*
 * Shows a web page in a WoodyWebView that is built at runtime and placed into the layout's
 * container, taking the URL and toolbar title from the view model. onCreate must call setupWebView
 * before loadUrl, because webView is lateinit and only assigned there. A chrome client drives the
 * progress bar and copies page titles that don't look like links into the toolbar. The confirm
 * button starts disabled, and the status view gets its initial state at creation.
 */
package com.jalrara.h5.ui

import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.jalrara.baselibs.base.BaseBindingActivity
import com.jalrara.baselibs.webview.WoodyWebView
import com.jalrara.baselibs.utils.ViewVisibilityUtils
import databinding.ActivityPrivacyWebViewBinding

class PrivacyWebViewActivity : BaseBindingActivity<ActivityPrivacyWebViewBinding>(){
    private val viewModel by viewModels<WebViewModel>()

    /**
     * Reading this before setupWebView runs throws, because it is lateinit.
     */
    lateinit var webView: WoodyWebView

    /**
     * 初始化WebView
     */
    private fun setupWebView() {
        // 1. 使用MutableContextWrapper创建WoodyWebView
        webView = WoodyWebView(MutableContextWrapper(this))

        // 2. 绑定到容器并设置生命周期
        webView.attachTo(this, getBinding().flWebviewContainer)
        webView.setLifecycleOwner(this)

        // 3. 设置WebViewClient/WebChromeClient
        webView.setWebViewClient(WebViewClient())
        webView.setWebChromeClient(object : WebChromeClient() {
            // 进度条随加载进度更新，加载完成后隐藏
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val progressBar = getBinding().progressBar
                progressBar.progress = newProgress
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less, for example 35.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            // 网页标题不是链接时更新到标题栏
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrEmpty() && !title.startsWith("http://") && !title.startsWith("https://") && !title.contains("mall.example")){
                    getBinding().toolbar.setTitle(title)
                }
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val window = getWindow()
        // 内容布局适配系统栏，不延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, true)
        setupWebView()
        // 设置状态视图的初始状态
        ViewVisibilityUtils.initState(getBinding().webViewStatusView )
        // 初始禁用确认按钮
        getBinding().confirmButton.isEnabled = false

        val url = viewModel.url
        // When the view model has no URL, nothing is loaded.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl( url)
        }

        val title = viewModel.title
        if (!title.isNullOrEmpty()) {
            getBinding().toolbar.setTitle(title)
        }
    }




}
