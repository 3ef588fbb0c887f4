// Stand-in for APMPlus's HybridMonitorManager (WebView page monitoring, not available here): the
// calls the app makes, which do nothing.
package com.apmplus.hybrid.webview;

import android.webkit.WebView;

public final class HybridMonitorManager {

    private static final HybridMonitorManager INSTANCE = new HybridMonitorManager();

    private HybridMonitorManager() {
    }

    public static HybridMonitorManager getInstance() {
        return INSTANCE;
    }

    /** Does nothing. */
    public void onLoadUrl(WebView webView, String url) {
    }

    /** Does nothing. */
    public void onProgressChanged(WebView webView, int progress) {
    }
}
