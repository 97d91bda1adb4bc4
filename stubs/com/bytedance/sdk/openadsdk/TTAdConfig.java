/*
 * Keeps only the app ID, app name and download network type, which toString prints; every other
 * builder setting is dropped and has no effect.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's start configuration (the SDK is not here). It keeps the app and
 * download settings, which TTAdSdk.init logs; the display settings are accepted and ignored.
 */
public class TTAdConfig {

    private String appId;
    private String appName;
    private int directDownloadNetworkType;

    @Override
    public String toString() {
        return "appId=" + appId + ", appName=" + appName
                + ", directDownloadNetworkType=" + directDownloadNetworkType;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder directDownloadNetworkType(int type) {
            config.directDownloadNetworkType = type;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
