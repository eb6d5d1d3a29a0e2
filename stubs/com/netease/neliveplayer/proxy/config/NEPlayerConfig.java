package com.netease.neliveplayer.proxy.config;

/**
 * Stand-in for the NetEase live-player SDK's configuration. No report service exists in this
 * build, so the whitelist URL is null (a request to it fails and is logged by the caller), and no
 * ABI is chosen for dynamic library loading.
 */
public class NEPlayerConfig {
    /** Hardware-decode whitelist report URL; none here. */
    public static final String HW_WHITELIST_URL = null;

    public boolean isArmeabi;
    public boolean isArmeabiv7a;
    public boolean isArmeabiv8a;
    public boolean isX86;
}
