package com.netease.neliveplayer.proxy.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the NetEase live-player SDK's key derivation, written from its caller
 * (MediaDecryption): turns the key seed into a 16-byte AES-128 key (the MD5 digest of the seed).
 */
public final class KeyDerivation {

    private KeyDerivation() {
    }

    public static byte[] derive(byte[] seed) {
        try {
            return MessageDigest.getInstance("MD5").digest(seed);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
