package com.netease.neliveplayer.misc;

/**
 * Stand-in for the NetEase live-player SDK's HLSInfo: the encryption version and private data
 * (SHA-1 of the key) read from an HLS index.
 */
public class HLSInfo {
    private final String version;
    private final String privateData;

    public HLSInfo(String version, String privateData) {
        this.version = version;
        this.privateData = privateData;
    }

    public String getVersion() {
        return version;
    }

    public String getPrivateData() {
        return privateData;
    }
}
