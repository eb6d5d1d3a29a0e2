/*
 * Reports whether the app's own package holds a given permission, treating a null context, an
 * empty permission or a missing PackageManager as not granted.
 */
package com.netease.neliveplayer.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }

        final PackageManager packageManager = context.getPackageManager();
        // The check is made against the application's package name, not the calling component.
        return packageManager != null
                && packageManager.checkPermission(permission,
                context.getApplicationInfo().packageName)
                == PackageManager.PERMISSION_GRANTED;
    }
}
