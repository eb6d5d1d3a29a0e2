/*
 * Reads and writes app flags and a date stamp in SharedPreferences through SpUtils, split across
 * two preference files: the one clearSP passes to SpUtils.clear2 and one it never touches. Each
 * getter supplies its own default for an absent key, and each setter writes the same file and key
 * that its matching getter reads. The first-recharge dialog pair works by date:
 * updateTodayFirstShowFirstRechargeDialogTime stores today's formatted date, and
 * getTodayIsFirstShowFirstRechargeDialog reports true until the stored value equals today's.
 */
package com.mivatia.base.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 缓存
 */
public class BaseBizCacheHelper {

    /**
     * Name of the preference file that clearSP clears; every value kept here can be reset with it.
     */
    private final static String SP_FINE_NAME = StringHelper.decode("");

    private final static String KEY_IF_OPEN_DEBUG = StringHelper.decode(""); // 是否打开日志
    private final static String KEY_HOME_PAGE_GIFT = StringHelper.decode("");

    /**
     * The same key is used in both preference files, so getNewUserRechargeDialog and
     * getThisStartIfShowNoDisturb read independent values despite sharing it.
     */
    private final static String KEY_IS_SHOW_NO_DISTURB = StringHelper.decode(""); // 是否显示低点余额充值弹窗
    private final static String KEY_TODAY_FIRST_SHOW_FIRST_RECHARGE_DIALOG_TIME = StringHelper.decode(""); // 今天第一次展示首充弹窗时间

    // 不清除sp
    private final static String SP_NO_CLEAR_FINE_NAME = StringHelper.decode("");
    // 小窗开关
    private final static String KEY_LIVE_WINDOW_ON_OFF = StringHelper.decode("");

    private final static String KEY_SWEET_BREAKTHROUGH_INFO = StringHelper.decode("");

    /**
     * 清除除不清除之外的所有sp
     *
     * @param ctx 上下文
     */
    public static void clearSP(Context ctx) {
        SpUtils.clear2(ctx, SP_FINE_NAME);
    }

    /**
     * 获取是否打开调试日志
     *
     * @param ctx 上下文
     * @return true：打开
     */
    public static boolean getIfOpenDebug(Context ctx) {
        return SpUtils.getBoolean2(ctx, SP_FINE_NAME, KEY_IF_OPEN_DEBUG, false);
    }


    /**
     * 获取是否开启礼物mp4
     *
     * @param ctx 上下文
     * @return true：打开
     */
    public static boolean getIfOpenGift(Context ctx) {
        return SpUtils.getBoolean2(ctx, SP_FINE_NAME, KEY_HOME_PAGE_GIFT, false);
    }


    /**
     * 获取小窗开关
     * 小窗的开关状态不能随着清除缓存而重置
     */
    public static boolean getLiveWindowOnOff(Context ctx) {
        // Defaults to true when unset, unlike the other flags, and lives in the file clearSP does
        // not clear, so the user's choice survives a cache clear.
        return SpUtils.getBoolean2(ctx, SP_NO_CLEAR_FINE_NAME, KEY_LIVE_WINDOW_ON_OFF, true);
    }

    /**
     * 获取本次登录App是否显示低点余额充值弹框
     *
     * @param ctx 上下文
     * @return true：显示；false：不显示
     */
    public static boolean getNewUserRechargeDialog(Context ctx) {
        // Shares its key with getThisStartIfShowNoDisturb but reads the no-clear file, so this
        // value persists across clearSP.
        return SpUtils.getBoolean2(ctx, SP_NO_CLEAR_FINE_NAME, KEY_IS_SHOW_NO_DISTURB, false);
    }


    /**
     * 获取本次登录App是否显示低点余额充值弹框
     *
     * @param ctx 上下文
     * @return true：显示；false：不显示
     */
    public static boolean getThisStartIfShowNoDisturb(Context ctx) {
        // Reads the clearable file; once that file is cleared this falls back to false.
        return SpUtils.getBoolean2(ctx, SP_FINE_NAME, KEY_IS_SHOW_NO_DISTURB, false);
    }

    /**
     * 获取 当天是否首次展示首充弹窗
     *
     * @param context 上下文
     * @return true：首次；false：不是首次
     */
    public static boolean getTodayIsFirstShowFirstRechargeDialog(Context context) {
        /**
         * 上次记录的日期
         */
        String recordTime = SpUtils.getString3(context, SP_FINE_NAME, KEY_TODAY_FIRST_SHOW_FIRST_RECHARGE_DIALOG_TIME);
        // Must use the same pattern as updateTodayFirstShowFirstRechargeDialogTime, otherwise the
        // strings never match; any stored value other than today's string, including one from an
        // earlier day, gives true.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        String date = sDateFormat.format(new Date());
        return !date.equals(recordTime);
    }

    /**
     * 设置是否开启调试日志
     *
     * @param ctx    上下文
     * @param isOpen true：打开
     */
    public static void setIfOpenDebug(Context ctx, boolean isOpen) {
        SpUtils.putValue(ctx, SP_FINE_NAME, KEY_IF_OPEN_DEBUG, isOpen);
    }


    /**
     * 设置是否开启礼物mp4
     *
     * @param ctx    上下文
     * @param isOpen true：打开
     */
    public static void setIfOpenGift(Context ctx, boolean isOpen) {
        SpUtils.putValue(ctx, SP_FINE_NAME, KEY_HOME_PAGE_GIFT, isOpen);
    }

    /**
     * 设置小窗开关
     * 小窗的开关状态不能随着清除缓存而重置
     */
    public static void setLiveWindowOnOff(Context ctx, boolean onOff) {
        SpUtils.putValue(ctx, SP_NO_CLEAR_FINE_NAME, KEY_LIVE_WINDOW_ON_OFF, onOff);
    }

    /**
     * 设置本次登录App是否显示低点余额充值弹框
     *
     * @param ctx      上下文
     * @param isNoDisturb true：显示；false：不显示
     */
    public static void setNewUserRechargeDialog(Context ctx, boolean isNoDisturb) {
        SpUtils.putValue(ctx, SP_NO_CLEAR_FINE_NAME, KEY_IS_SHOW_NO_DISTURB, isNoDisturb);
    }

    /**
     * 设置本次登录App是否显示低点余额充值弹框
     *
     * @param ctx      上下文
     * @param isNoDisturb true：显示；false：不显示
     */
    public static void setThisStartIfShowNoDisturb(Context ctx, boolean isNoDisturb) {
        SpUtils.putValue(ctx, SP_FINE_NAME, KEY_IS_SHOW_NO_DISTURB, isNoDisturb);
    }

    /**
     * 更新当天首次展示首充弹窗时间今天
     *
     * @param context 上下文
     */
    public static void updateTodayFirstShowFirstRechargeDialogTime(Context context) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        String date = sDateFormat.format(new Date());
        // Writes the string the getter compares against; call it after showing the dialog so later
        // checks that day return false.
        SpUtils.putValue(context, SP_FINE_NAME, KEY_TODAY_FIRST_SHOW_FIRST_RECHARGE_DIALOG_TIME, (Object) date);
    }
}
