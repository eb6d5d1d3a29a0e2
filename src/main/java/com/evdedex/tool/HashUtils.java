/*
 * Hex MD5 digest of a string's UTF-8 bytes.
 */
package com.evdedex.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class HashUtils {

    /**
     * MD5 摘要，小写十六进制
     */
    public static String hexDigest(String text) throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException if MD5 is not available; a null text throws
        // NullPointerException at getBytes.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns negative bytes into 0–255 and %02x pads to two digits, so -1
            // gives "ff", 5 gives "05", and the result is 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
