/*
 * Reads this app's details from the package manager: the channel string stored as manifest
 * meta-data, the version name and the display label. Lookups for a package that cannot be found
 * log the error and return "".
 */
package com.evdedex.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道号、版本名、应用名
 */
public class ChannelUtil {
    /**
     * 渠道号所在的 manifest meta-data（友盟的渠道 key）
     */
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    /**
     * Looks up the channel of the running app's own package.
     */
    public static String getChannel(Context context) {
        return getChannel(context, context.getPackageName());
    }

    /**
     * 读取指定包 manifest 中的渠道号，没有时返回 ""
     */
    static String getChannel(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the app declares none, so it is checked before the key.
            // String.valueOf also turns a non-string value, such as a number, into text.
            if (metaData != null && metaData.get(CHANNEL_META_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_META_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Returns the versionName field as the package manager reports it.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Uses the label from the application info, resolved through the package manager.
        return context.getApplicationInfo().loadLabel(pm).toString();
    }
}
