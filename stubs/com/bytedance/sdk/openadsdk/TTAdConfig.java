package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): the init config.
 */
public class TTAdConfig {
    public final String appId;
    public final boolean supportMultiProcess;

    public TTAdConfig(String appId, boolean supportMultiProcess) {
        this.appId = appId;
        this.supportMultiProcess = supportMultiProcess;
    }

    /**
     * Unlike Pangle's, this builder has no app name, debug flag or other options.
     */
    public static class Builder {
        public String appId;
        public boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this.appId, this.supportMultiProcess);
        }
    }
}
