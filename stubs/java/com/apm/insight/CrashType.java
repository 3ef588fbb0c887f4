// Stand-in for APM Insight's CrashType (the kind of crash a callback receives). The stand-in
// MonitorCrash reports no crashes, and the app names no constant, so it declares none.
package com.apm.insight;

public enum CrashType {
}
