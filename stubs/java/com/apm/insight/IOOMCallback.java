// Stand-in for APM Insight's IOOMCallback (the callback for out-of-memory crashes). The stand-in
// MonitorCrash never calls it.
package com.apm.insight;

public interface IOOMCallback {

    void onCrash(CrashType crashType, Throwable throwable, Thread thread, long extraInfo);
}
