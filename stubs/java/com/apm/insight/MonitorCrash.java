// Stand-in for APM Insight's MonitorCrash (a crash-monitoring service, not available here): the
// config builder and init/start calls the app makes; nothing is monitored or reported.
package com.apm.insight;

import android.content.Context;

public final class MonitorCrash {

    private static volatile Context appContext;

    private MonitorCrash() {
    }

    /** Keeps the application context (see getApplicationContext) and returns a monitor. */
    public static MonitorCrash init(Context context, Config config) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return new MonitorCrash();
    }

    /** The context given to init, or null before init. */
    public static Context getApplicationContext() {
        return appContext;
    }

    /** Does nothing. */
    public void start() {
    }

    /** The settings are accepted and not used. */
    public static final class Config {

        private Config() {
        }

        public static Builder app(String appId) {
            return new Builder();
        }

        public static final class Builder {

            private Builder() {
            }

            public Builder enableApmPlusLog(boolean enable) {
                return this;
            }

            public Builder token(String token) {
                return this;
            }

            public Builder versionName(String versionName) {
                return this;
            }

            public Builder channel(String channel) {
                return this;
            }

            public Builder debugMode(boolean debugMode) {
                return this;
            }

            public Config build() {
                return new Config();
            }
        }
    }
}
