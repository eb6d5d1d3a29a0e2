/*
 * Opens a link in an external browser by delegating to DeviceUtils.openLink.
 */
package com.evdedex.tool;

import android.content.Context;

/**
 * 外部浏览器打开链接
 */
public class LinkUtils {

    public static void openLink(Context context, String url) {
        DeviceUtils.openLink(context, url);
    }
}
