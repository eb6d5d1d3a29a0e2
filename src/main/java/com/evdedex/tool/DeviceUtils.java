/*
 * Static device helpers: pixel sizes from the display metrics, a browser launch for links,
 * identifiers derived from system settings and build fields, and a connectivity check. Lookup
 * failures end in "" or false rather than an exception, except where a null Context is passed to
 * methods that do not check for it.
 */
package com.evdedex.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 屏幕尺寸、设备标识、网络状态、外部浏览器
 */
public class DeviceUtils {

    public static int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding as DensityUtil.dp2px.
        return (int) (dpValue * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels, taken from the resources' current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 用外部浏览器打开链接
     */
    public static void openLink(Context context, String url) {
        // A null context or an empty url is ignored without error.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    /**
     * 包 manifest 中保存的渠道号（见 ChannelUtil），没有时返回 ""
     */
    public static String getStoredValue(Context context, String packageName) {
        // Delegates to ChannelUtil for any installed package, not only this one.
        return ChannelUtil.getChannel(context, packageName);
    }

    /**
     * 由 ANDROID_ID 和机型信息生成的稳定设备标识
     */
    public static String getDeviceId(Context context) {
        // Joins ANDROID_ID with several build fields; when ANDROID_ID is unavailable, the result
        // depends only on the build fields.
        String source = getAndroidId(context) + Build.BOARD + Build.BRAND + Build.DEVICE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes gives a name-based UUID, so the same input string always yields the
        // same id.
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * IMEI，无权限或系统不再提供时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String imei = tm.getDeviceId();
                if (imei != null) {
                    return imei;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing setting yields "" so getDeviceId never concatenates "null".
        return androidId == null ? "" : androidId;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Treats the network as available only when an active network exists and reports itself
        // connected.
        return info != null && info.isConnected();
    }
}
