/*
 * Keeps two per-day date markers and one free-form value in a single SpUtils store named
 * storeName. The save*Date methods write today's date in a fixed pattern. The has*Changed methods
 * format today with the same pattern and compare the strings, so they report a change whenever the
 * stored text differs. That includes the case where nothing has been stored yet. clearStore hands
 * the whole store name to SpUtils.clear2.
 */
package com.pelvirix.common.utils;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DailyStateStore {

    /**
     * Store and key names are resolved once, when the class loads, through StringHelper.
     */
    private static final String storeName = StringHelper.decode("");
    private static final String recordDateKey = StringHelper.decode("");
    private static final String showDateKey = StringHelper.decode("");
    private static final String valueKey = StringHelper.decode("");

    public static void saveShowDate(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        String dateStr = simpleDateFormat.format(new Date());
        SpUtils.putValue(context, storeName, showDateKey, dateStr);
    }

    /**
     * Compares today with the value under recordDateKey, the key saveRecordDate writes; a null
     * stored value never equals today, so the result is true.
     */
    public static boolean hasShowDateChanged(Context context) {
        String dateStr = SpUtils.getString3(context, storeName, recordDateKey);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        String today = simpleDateFormat.format(new Date());
        return !today.equals(dateStr);
    }


    public static void saveValue(Context context, String value) {
        SpUtils.putValue(context, storeName, valueKey, value);
    }


    public static String getValue(Context context) {
        return SpUtils.getString3(context, storeName, valueKey);
    }

    public static void saveRecordDate(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        String dateStr = simpleDateFormat.format(new Date());
        SpUtils.putValue(context, storeName, recordDateKey, dateStr);
    }

    /**
     * Compares today with the value under showDateKey, the key saveShowDate writes, and returns
     * true when nothing is stored.
     */
    public static boolean hasRecordDateChanged(Context context) {
        String dateStr = SpUtils.getString3(context, storeName, showDateKey);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        String today = simpleDateFormat.format(new Date());
        return !today.equals(dateStr);
    }

    public static void clearStore(Context context) {
        SpUtils.clear2(context, storeName);
    }


}
