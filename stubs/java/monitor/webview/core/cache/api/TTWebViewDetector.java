// Stand-in for the WebView monitor's TTWebViewDetector (tells whether a WebView is a TTWebView),
// the type WebViewMonitorHelper.getTTWebviewDetect returns; the stand-in helper returns none.
package monitor.webview.core.cache.api;

import android.webkit.WebView;

public interface TTWebViewDetector {

    boolean isTTWebView(WebView webView);
}
