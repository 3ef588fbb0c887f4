// Stand-in for APM Insight's ApmInsight (a performance-monitoring service, not available here):
// the init/start calls the app makes, which do nothing.
package com.bytedance.apm.insight;

import android.content.Context;

public final class ApmInsight {

    private static final ApmInsight INSTANCE = new ApmInsight();

    private ApmInsight() {
    }

    public static ApmInsight getInstance() {
        return INSTANCE;
    }

    /** Does nothing. */
    public void init(Context context) {
    }

    /** Does nothing: nothing is monitored. */
    public void start(ApmInsightInitConfig config) {
    }
}
