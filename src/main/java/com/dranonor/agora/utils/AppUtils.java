/*
 * Static helpers with no shared state: a clamped percentage split, duration and count formatting
 * from decoded patterns, matching and masking of words from the app init data's filter list, an
 * HMAC signature encoded as Base64, and a navigation bar height taken from display metrics.
 * hmacBase64 relies on base64Encode, and both return an empty string on any exception.
 */
package com.dranonor.agora.utils;

import android.content.Context;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {
    // Share of value in value + other, as a percentage clamped to 20..80.
    public static int calcClampedPercent(int value, int other) {
        if (value == other) {
            return 50;
        }
        if (value == 0) {
            return 20;
        }
        if (other == 0) {
            return 80;
        }
        // Worked example: 1 and 9 give 1*100/10 = 10, which is raised to 20, while 7 and 3 give 70
        // unchanged; equal inputs, including both zero, return 50 before this line.
        int percent = value * 100 / (value + other);
        if (percent < 20) {
            return 20;
        }
        if (percent > 80) {
            return 80;
        }
        return percent;
    }

    /**
     * Picks one of three patterns by size: under a minute it passes seconds only, under an hour
     * minutes and seconds, otherwise hours, minutes and seconds; for 3725 these are 3725/3600 = 1,
     * 125/60 = 2 and 3725%60 = 5.
     */
    public static String formatDuration(long seconds) {
        String result;
        if (seconds < 60L) {
            result = String.format(StringHelper.decode(""), seconds % 60L);
        } else if (seconds < 3600L) {
            String pattern = StringHelper.decode("");
            Object[] args = new Object[]{seconds / 60L, seconds % 60L};
            result = String.format(pattern, args);
        } else {
            String pattern = StringHelper.decode("");
            Object[] args = new Object[]{seconds / 3600L, seconds % 3600L / 60L, seconds % 60L};
            result = String.format(pattern, args);
        }
        return result.toString();
    }

    /**
     * Tests each filter word against text by substring match, and a null list counts as no match;
     * text must be non-null whenever the list has entries.
     */
    public static boolean containsFilterWord(String text) {
        List<String> list = YRBaseBizAppLike.getInstance().getAppInitDataBean().getFilter();
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); ++i) {
            if (!text.contains(list.get(i))) continue;
            return true;
        }
        return false;
    }

    /**
     * Counts under 10000 are returned as plain digits; larger ones are divided by 10000, truncated
     * to scale decimals (rounding mode 1 is ROUND_DOWN) and given a suffix, so 123456 with scale 1
     * gives 12.3456 truncated to 12.3, and because doubleValue() is appended, scale 0 still prints
     * 12.0.
     */
    public static String formatCountWithUnit(int count, int scale) {
        if (count < 0) {
            return StringHelper.decode("");
        }
        if (count < 10000) {
            return "" + count;
        }
        if (count >= 10000) {
            return new BigDecimal((double)count / 10000.0).setScale(scale, 1).doubleValue() + StringHelper.decode("");
        }
        return StringHelper.decode("");
    }

    /**
     * Replaces every occurrence of each matching word with the same decoded replacement, in list
     * order, so an earlier replacement can change what later words match.
     */
    public static String replaceFilterWords(String text) {
        List<String> list = YRBaseBizAppLike.getInstance().getAppInitDataBean().getFilter();
        if (list == null) {
            return text;
        }
        for (int i = 0; i < list.size(); ++i) {
            if (!text.contains(list.get(i))) continue;
            String replacement = StringHelper.decode("");
            text = text.replace(list.get(i), replacement);
        }
        return text;
    }

    /**
     * Signs data with key, using the algorithm and charsets named by decoded strings, and returns
     * the MAC bytes as Base64; any failure, such as an unknown algorithm or charset, yields an
     * empty string.
     */
    public static String hmacBase64(String data, String key) {
        try {
            Mac mac = Mac.getInstance(StringHelper.decode(""));
            mac.init(new SecretKeySpec(key.getBytes(StringHelper.decode("")), mac.getAlgorithm()));
            byte[] signature = mac.doFinal(data.getBytes(StringHelper.decode("")));
            return AppUtils.base64Encode(signature);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    public static String base64Encode(byte[] bytes) {
        try {
            // Flag 0 is Base64.DEFAULT, which wraps the output at 76 characters and ends it with a
            // newline.
            byte[] encoded = Base64.encode(bytes, 0);
            return new String(encoded, StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    // Real display height (read via reflection) minus the usable display height.
    public static int getNavigationBarHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(StringHelper.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int height = 0;
        try {
            // The real display size is read through a method looked up by reflection; if the
            // lookup or the call fails, height stays 0.
            Class<?> clazz = Class.forName(StringHelper.decode(""));
            Method method = clazz.getMethod(StringHelper.decode(""), DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            // Example: a real height of 2340 and a usable height of 2210 give 130 pixels.
            height = displayMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return height;
    }
}
