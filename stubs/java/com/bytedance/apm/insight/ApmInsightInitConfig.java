// Stand-in for APM Insight's ApmInsightInitConfig (the settings given to ApmInsight.start): the
// builder calls the app makes; the settings are accepted and not used.
package com.bytedance.apm.insight;

/**
 * Every builder method returns the same builder without storing its argument, and build returns an
 * empty config, so no setting reaches ApmInsight.start.
 */
public final class ApmInsightInitConfig {

    private ApmInsightInitConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder aid(String aid) {
            return this;
        }

        public Builder token(String token) {
            return this;
        }

        public Builder seriousBlockDetect(boolean enable) {
            return this;
        }

        public Builder fpsMonitor(boolean enable) {
            return this;
        }

        public Builder enableHybridMonitor(boolean enable) {
            return this;
        }

        public Builder memoryMonitor(boolean enable) {
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }

        public Builder enableLogRecovery(boolean enable) {
            return this;
        }

        public Builder enableAPMPlusLocalLog(boolean enable) {
            return this;
        }

        public Builder setDynamicParams(IDynamicParams params) {
            return this;
        }

        public ApmInsightInitConfig build() {
            return new ApmInsightInitConfig();
        }
    }
}
