package com.netease.neliveplayer.proxy.decryption;

/**
 * Stand-in for the NetEase live-player SDK's DecryptionHelper. MediaDecryption only constructs it
 * (the instance is not used), so it holds nothing.
 */
public class DecryptionHelper {

    public DecryptionHelper() {
    }
}
