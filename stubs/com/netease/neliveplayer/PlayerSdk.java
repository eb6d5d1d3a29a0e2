package com.netease.neliveplayer;

import android.content.Context;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;

/**
 * Stand-in for the NetEase live-player SDK's PlayerSdk (the SDK's global state), written from the
 * callers in the vendored com.netease.neliveplayer files. The SDK is never initialised in this
 * build: there is no context, no log callback and no report service, and the configuration is
 * the default one (no ABI chosen for dynamic loading).
 */
public final class PlayerSdk {

    /** Receives SDK log lines (priority as in android.util.Log). */
    public interface LogCallback {
        void onLog(int priority, String tag, String msg);
    }

    private static final NEPlayerConfig config = new NEPlayerConfig();
    private static volatile boolean hevcHwDecodeSupported;

    private PlayerSdk() {
    }

    /** The context given at SDK init; none here. */
    public static Context getContext() {
        return null;
    }

    public static NEPlayerConfig getConfig() {
        return config;
    }

    public static LogCallback getLogCallback() {
        return null;
    }

    /** Whether reports go straight to their URL rather than through the SDK's report channel. */
    public static boolean isDirectReportEnabled() {
        return false;
    }

    /** The SDK's report channel; no report service here, so the data is dropped. */
    public static void postReport(String url, String data) {
    }

    public static void setHevcHwDecodeSupported(boolean supported) {
        hevcHwDecodeSupported = supported;
    }
}
