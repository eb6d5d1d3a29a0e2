/*
 * Works out a file extension from a URL and checks it against a fixed set of cacheable extensions
 * and two HTML extensions. getFileExtensionFromUrl returns the raw extension or an empty string.
 * canCache and isHtml lowercase and trim their input before comparing, so case and surrounding
 * spaces don't matter.
 */
package com.mivatia.base.webview;

import android.text.TextUtils;

import com.pelvirix.StringHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class ExtensionUtil {

    /**
     * Filled once in the static block and never changed afterwards. Being a HashSet, any repeated
     * entries collapse into one.
     */
    private static Set<String> CACHE_EXTENSIONS = new HashSet<>();

    static {
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
        CACHE_EXTENSIONS.add(StringHelper.decode(""));
    }

    public static boolean canCache(String ext) {
        // Null and empty input both count as not cacheable.
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        return CACHE_EXTENSIONS.contains(ext.toLowerCase().trim());
    }

    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The fragment is stripped before the query so that a '?' inside the fragment is not
            // mistaken for the query start. A '#' or '?' at index 0 is left in place because only
            // positive indexes are cut.
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }
            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }
            int filenamePos = url.lastIndexOf('/');
            // With no '/' the whole remaining string is treated as the file name.
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty() && Pattern.matches(StringHelper.decode(""), filename)) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }
        return "";
    }

    public static boolean isHtml(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        String lowerCase = ext.toLowerCase().trim();
        return lowerCase.equals(StringHelper.decode("")) || lowerCase.equals(StringHelper.decode(""));
    }
}
