package com.netease.neliveplayer.proxy.crypto;

/**
 * Stand-in for the NetEase live-player SDK's byte transform, written from its caller
 * (MediaDecryption's key unwrapping): an in-place key mix and an in-place range reversal.
 */
public class ByteTransform {

    public ByteTransform() {
    }

    /** XORs data in place with key, repeating the key over the whole array. */
    public static void applyKey(byte[] data, byte[] key) {
        if (data == null || key == null || key.length == 0) {
            return;
        }
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
    }

    /** Reverses data[from..to] in place (both ends inclusive). */
    public static void reverse(byte[] data, int from, int to) {
        while (from < to) {
            byte tmp = data[from];
            data[from] = data[to];
            data[to] = tmp;
            from++;
            to--;
        }
    }
}
