// Stand-in for Tencent Bugly's CrashReport (a crash-report service, not available here): the
// one call the app makes, which does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    /** Does nothing: no crash reports are collected or sent. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
