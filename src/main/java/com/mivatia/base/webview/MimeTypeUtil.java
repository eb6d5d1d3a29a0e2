/*
 * Maps a file extension to a MIME type through Android's MimeTypeMap singleton.
 */
package com.mivatia.base.webview;

import android.webkit.MimeTypeMap;

public class MimeTypeUtil {
    public static String getMimeTypeFromExtension(String ext) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }
}
