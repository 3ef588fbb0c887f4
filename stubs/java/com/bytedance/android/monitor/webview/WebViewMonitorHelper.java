// Stand-in for the WebView monitor's WebViewMonitorHelper (WebView monitoring, not available
// here): no WebView is monitored, so there is no detector or custom callback, and events given to
// a monitor are dropped.
package com.bytedance.android.monitor.webview;

import android.webkit.WebView;

import monitor.webview.core.cache.api.CustomCallback;
import monitor.webview.core.cache.api.TTWebViewDetector;

public final class WebViewMonitorHelper {

    private static final WebViewMonitorHelper INSTANCE = new WebViewMonitorHelper();

    private final WebViewMonitor monitor = new WebViewMonitor();

    private WebViewMonitorHelper() {
    }

    public static WebViewMonitorHelper getInstance() {
        return INSTANCE;
    }

    /** Always null: no TTWebView detector is registered. */
    public TTWebViewDetector getTTWebviewDetect(WebView webView) {
        return null;
    }

    /** Always null: no custom-event callback is registered. */
    public CustomCallback getCustomCallback(WebView webView) {
        return null;
    }

    public WebViewMonitor getMonitor(WebView webView) {
        return monitor;
    }
}
