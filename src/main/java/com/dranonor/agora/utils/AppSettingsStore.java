/*
 * Keeps app preference values in one named store through SpUtils: on/off switches, one-shot flags
 * that read true until consumed, per-day checks that compare a formatted date string with a stored
 * one, a JSON string list decoded with Gson, and an int counter. Every method is static, takes a
 * Context and works on keys under prefsName, so no state is held in memory beyond the key names
 * fixed in the static block. The getter defaults decide first-run behaviour: one-shot flags
 * default to true, while switches and the help-prompt marker default to false and the counter to
 * 0.
 */
package com.dranonor.agora.utils;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdedex.tool.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppSettingsStore {
    /**
     * Name of the store that every accessor passes to SpUtils; all keys below live under it.
     */
    private static final String prefsName = StringHelper.decode("");
    private static final String introPendingKey;
    private static final String dailyDateKey;
    /**
     * Joined to caller-supplied keys by plain concatenation in consumeFlagForKey and
     * peekFlagForKey, so key "a" is stored as keyPrefix + "a".
     */
    private static final String keyPrefix;
    private static final String lastDateKey;
    private static final String firstFlagKey;
    private static final String featureKey;
    private static final String switchKey;
    private static final String secondSwitchKey;
    private static final String secondFlagKey;
    private static final String listKey;
    private static final String counterKey;

    static {
        // result unused
        StringHelper.decode("");
        introPendingKey = StringHelper.decode("");
        dailyDateKey = StringHelper.decode("");
        // result unused
        StringHelper.decode("");
        keyPrefix = StringHelper.decode("");
        lastDateKey = StringHelper.decode("");
        firstFlagKey = StringHelper.decode("");
        featureKey = StringHelper.decode("");
        switchKey = StringHelper.decode("");
        secondSwitchKey = StringHelper.decode("");
        secondFlagKey = StringHelper.decode("");
        listKey = StringHelper.decode("");
        counterKey = StringHelper.decode("");
    }

    /**
     * Defaults to true, so the intro counts as pending until markIntroDone writes false.
     */
    public static boolean isIntroPending(Context context) {
        return SpUtils.getBoolean2(context, prefsName, introPendingKey, true);
    }

    public static boolean isSwitchEnabled(Context context) {
        return SpUtils.getBoolean2(context, prefsName, switchKey, false);
    }

    /**
     * Parses the JSON written by setStringList into a List<String>; if the stored string is null,
     * Gson returns null rather than an empty list.
     */
    public static List<String> getStringList(Context context) {
        String json = SpUtils.getString3(context, prefsName, listKey);
        return (List)new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
    }

    public static boolean isSecondSwitchEnabled(Context context) {
        return SpUtils.getBoolean2(context, prefsName, secondSwitchKey, false);
    }

    // Returns true the first time it is called on a new day, storing that day.
    public static boolean checkAndUpdateLastDate(Context context) {
        String storedDate = SpUtils.getString3(context, prefsName, lastDateKey);
        // The pattern is applied with the device's default locale and time zone, and days are
        // compared as text, so a stored day matches only if the same pattern produced it.
        String today = new SimpleDateFormat(StringHelper.decode("")).format(new Date());
        // A missing stored date never equals today, so the very first call returns true; a stored
        // string from yesterday also differs, so today is written and true returned, and a second
        // call on the same day returns false.
        if (!today.equals(storedDate)) {
            SpUtils.putValue(context, prefsName, lastDateKey, today);
            return true;
        }
        return false;
    }

    // Returns true only once per key, then clears the flag.
    public static boolean consumeFlagForKey(Context context, String key) {
        // A missing entry defaults to true, so each distinct key yields true on its first call and
        // false on every later one; "a" and "a " count as separate flags.
        boolean flag = SpUtils.getBoolean2(context, prefsName, keyPrefix + key, true);
        if (flag) {
            SpUtils.putValue(context, prefsName, keyPrefix + key, false);
            return true;
        }
        return false;
    }

    /**
     * Uses the same day test as checkAndUpdateLastDate but on its own key and writes through
     * setDailyDate, so the two checks advance independently and each returns true once per day.
     */
    public static boolean checkAndUpdateDailyDate(Context context) {
        String storedDate = SpUtils.getString3(context, prefsName, dailyDateKey);
        String today = new SimpleDateFormat(StringHelper.decode("")).format(new Date());
        if (!today.equals(storedDate)) {
            AppSettingsStore.setDailyDate(context, today);
            return true;
        }
        return false;
    }

    public static boolean isFeatureEnabled(Context context) {
        return SpUtils.getBoolean2(context, prefsName, featureKey, false);
    }

    public static void markIntroDone(Context context) {
        SpUtils.putValue(context, prefsName, introPendingKey, false);
    }

    /**
     * Returns the value read before clearing it: true on the first call because a missing key
     * defaults to true, and false afterwards; consumeSecondFlag follows the same pattern on its
     * own key.
     */
    public static boolean consumeFirstFlag(Context context) {
        boolean flag = SpUtils.getBoolean2(context, prefsName, firstFlagKey, true);
        if (flag) {
            SpUtils.putValue(context, prefsName, firstFlagKey, false);
        }
        return flag;
    }

    public static boolean consumeSecondFlag(Context context) {
        boolean flag = SpUtils.getBoolean2(context, prefsName, secondFlagKey, true);
        if (flag) {
            SpUtils.putValue(context, prefsName, secondFlagKey, false);
        }
        return flag;
    }

    public static void setSwitchEnabled(Context context, boolean enabled) {
        SpUtils.putValue(context, prefsName, switchKey, enabled);
    }

    /**
     * Stores the text unchanged; it must be a JSON array of strings for getStringList to parse it
     * back.
     */
    public static void setStringList(Context context, String json) {
        SpUtils.putValue(context, prefsName, listKey, json);
    }

    public static void setCounter(Context context, int count) {
        SpUtils.putValue(context, prefsName, counterKey, count);
    }

    /**
     * Returns 0 until setCounter has written a value; nothing here increments it, because callers
     * write the new count.
     */
    public static int getCounter(Context context) {
        return SpUtils.getInt2(context, prefsName, counterKey, 0);
    }

    /**
     * Reads the same prefixed flag as consumeFlagForKey without clearing it, so it returns true
     * until that method has been called for the key.
     */
    public static boolean peekFlagForKey(Context context, String key) {
        return SpUtils.getBoolean2(context, prefsName, keyPrefix + key, true);
    }

    /**
     * Writing a string formatted with today's pattern makes checkAndUpdateDailyDate return false
     * until the day changes.
     */
    public static void setDailyDate(Context context, String date) {
        SpUtils.putValue(context, prefsName, dailyDateKey, date);
    }

    public static void setFeatureEnabled(Context context, boolean enabled) {
        SpUtils.putValue(context, prefsName, featureKey, enabled);
    }

    public static void setSecondSwitchEnabled(Context context, boolean enabled) {
        SpUtils.putValue(context, prefsName, secondSwitchKey, enabled);
    }

    // PK 助力提示看过没有 (key of its own: the file's other keys are hidden)
    private static final String helpPromptKey = "pk_help_prompt_shown";

    /**
     * Defaults to false, unlike the one-shot flags, so the prompt counts as unseen until
     * setHelpPromptShown(true) runs.
     */
    public static boolean isHelpPromptShown(Context context) {
        return SpUtils.getBoolean2(context, prefsName, helpPromptKey, false);
    }

    public static void setHelpPromptShown(Context context, boolean shown) {
        SpUtils.putValue(context, prefsName, helpPromptKey, shown);
    }
}
