// Stand-in for the WebView monitor's CustomCallback (receives custom events), the type
// WebViewMonitorHelper.getCustomCallback returns; the stand-in helper returns none.
package monitor.webview.core.cache.api;

import org.json.JSONObject;

public interface CustomCallback {

    void onCustomEvent(JSONObject event);
}
