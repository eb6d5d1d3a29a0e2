/*
 * Typed read and write access to private SharedPreferences files chosen by name. Every call opens
 * the file through getSp, which adds a prefix, so reads and writes made here use the same file for
 * the same name. Writes are applied asynchronously, and reads return the given or built-in default
 * when a key is absent.
 */
package com.evdedex.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具：参数依次为 上下文、文件名、key、(值 / 默认值)。
 * 文件名前加 "sp_"，与直接打开 SharedPreferences 的代码（如 UserInfoManager）分开存放。
 */
public class SpUtils {

    /**
     * With this prefix, the name "user" is stored in the file "sp_user".
     */
    private static final String FILE_PREFIX = "sp_";

    private static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(FILE_PREFIX + name, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型写入 String / Boolean / Integer / Long / Float，其它类型按 String 写入
     */
    public static void putValue(Context context, String name, String key, Object value) {
        // Each call opens a fresh editor, so one call writes one key.
        SharedPreferences.Editor editor = getSp(context, name).edit();
        // Checks the type in order: Boolean, Integer, Long and Float keep their types, null
        // removes the key, and anything else, such as a Double, is stored as its toString text and
        // must be read back with getString2.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Reading a key stored with a different type throws ClassCastException, as SharedPreferences
     * does.
     */
    public static boolean getBoolean2(Context context, String name, String key, boolean defValue) {
        return getSp(context, name).getBoolean(key, defValue);
    }

    public static boolean getBoolean3(Context context, String name, String key) {
        // Defaults to false when the key is absent.
        return getBoolean2(context, name, key, false);
    }

    public static String getString2(Context context, String name, String key, String defValue) {
        return getSp(context, name).getString(key, defValue);
    }

    public static String getString3(Context context, String name, String key) {
        // Defaults to "" rather than null when the key is absent.
        return getString2(context, name, key, "");
    }

    public static int getInt2(Context context, String name, String key, int defValue) {
        return getSp(context, name).getInt(key, defValue);
    }

    public static long getLong2(Context context, String name, String key, long defValue) {
        return getSp(context, name).getLong(key, defValue);
    }

    /**
     * 清空整个文件
     */
    public static void clear2(Context context, String name) {
        // Removes every key in the prefixed file, leaving other files untouched.
        getSp(context, name).edit().clear().apply();
    }
}
