/*
 * Wraps one shared TextDecoder so callers decode strings through a single static call.
 */
package com.pelvirix;

import strings.runtime.codec.impl.core.TextDecoder;

public final class StringHelper {

    private static final TextDecoder decoder = new TextDecoder();

    public static String decode(String encoded) {
        return decoder.decode(encoded, "");
    }
}
