package com.netease.yunxin.report.a;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the NetEase Yunxin report SDK's (obfuscated) IO helper d, written from its caller
 * b, which closes its streams with d.a(stream) in finally blocks: closes quietly, null allowed.
 */
public final class d {

    private d() {
    }

    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
