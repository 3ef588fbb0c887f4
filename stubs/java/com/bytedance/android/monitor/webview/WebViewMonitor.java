// Stand-in for the monitor that the WebView monitor's WebViewMonitorHelper.getMonitor returns:
// events given to it are dropped.
package com.bytedance.android.monitor.webview;

import org.json.JSONObject;

public final class WebViewMonitor {

    WebViewMonitor() {
    }

    /** Does nothing: the event is not reported. */
    public void reportEvent(JSONObject event) {
    }
}
