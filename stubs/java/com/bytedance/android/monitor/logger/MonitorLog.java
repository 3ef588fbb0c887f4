// Stand-in for the WebView monitor's MonitorLog (its debug log, not available here): the call the
// app makes, which does nothing.
package com.bytedance.android.monitor.logger;

public final class MonitorLog {

    private MonitorLog() {
    }

    /** Does nothing. */
    public static void d(String tag, String message) {
    }
}
