/*
 * Keeps once-only and once-per-day flags in a separate preference file via SpUtils. Both getters
 * read a value and, when they are about to return true, immediately write back a marker, so the
 * answer is true once and false afterwards, for the rest of the day in the dialog case.
 */
package com.mivatia.base.util;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description 不用清除的缓存
 */
public class BaseBizCacheNoClearHelper {

    private final static String SP_FINE_NAME = StringHelper.decode("");

    // 是否是第一次关闭设置页
    private static final String KEY_FIRST_LIVE_WINDOW_CLOSE_SETTING = StringHelper.decode("");

    // 当天是否第一次展示青少年弹窗
    private static final String KEY_TODAY_FIRST_SHOW_YOUNG_PEOPLE_DIALOG = StringHelper.decode("");


    /**
     * Read and write in one call: the first call returns true and stores false, so every later
     * call returns false. Calling it only to inspect the state consumes the first-time answer.
     */
    public static boolean getIsFirstCloseLiveWindowSettingDialog(Context ctx) {
        boolean isFirst = SpUtils.getBoolean2(ctx, SP_FINE_NAME, KEY_FIRST_LIVE_WINDOW_CLOSE_SETTING, true);
        if (isFirst) {
            SpUtils.putValue(ctx, SP_FINE_NAME, KEY_FIRST_LIVE_WINDOW_CLOSE_SETTING, false);
        }
        return isFirst;
    }

    /**
     * 当天是否第一次展示青少年弹窗
     *
     * @param ctx 上下文
     */
    public static boolean getTodayIsFirstShowYoungPeopleDialog(Context ctx) {
        // 获取上次显示的时间
        String oldDate = SpUtils.getString3(ctx, SP_FINE_NAME, KEY_TODAY_FIRST_SHOW_YOUNG_PEOPLE_DIALOG);
        // A stored date equal to today's formatted string means the dialog was already shown
        // today.
        String curDate = new SimpleDateFormat(StringHelper.decode("")).format(new Date());
        if (curDate.equals(oldDate)) {
            return false;
        }
        // Records today before returning true, so a second call on the same day returns false.
        SpUtils.putValue(ctx, SP_FINE_NAME, KEY_TODAY_FIRST_SHOW_YOUNG_PEOPLE_DIALOG, (Object) curDate);
        return true;
    }

}
