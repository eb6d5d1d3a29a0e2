package com.netease.neliveplayer.util.naming;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the NetEase live-player SDK's FileNames, written from its caller
 * (MediaDecryption caches an HLS index as dir + fromUrl(url) + ".idx"): a file-name-safe name for
 * a URL, the lower-case hex MD5 of the URL.
 */
public final class FileNames {

    private FileNames() {
    }

    public static String fromUrl(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
