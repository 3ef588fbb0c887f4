// Stand-in for APM Insight's VLog (a log-collection service, not available here): the init call
// the app makes, which does nothing.
package com.apm.insight.log;

import android.content.Context;

public final class VLog {

    private VLog() {
    }

    /** Does nothing: no logs are collected. */
    public static void init(Context context, int maxSizeMb) {
    }
}
