/*
 * Stand-in for the beauty SDK's BeautySettings (beauty.sdk.core.settings): the saved beauty switch,
 * effect values and filter, kept in the app's SharedPreferences (filter: in memory).
 */
package beauty.sdk.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import beauty.sdk.core.option.BeautyOption;

import com.prireren.agora.bean.BeautyFilterItem;

public class BeautySettings {

    private static final String PREFS = "beauty_settings";
    private static final String KEY_ENABLED = "enabled";
    private static BeautyFilterItem filter;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isBeautyEnabled(Context context) {
        return isEnabled(context);
    }

    public static void setBeautyEnabled(Context context, boolean enabled) {
        setEnabled(context, enabled);
    }

    public static float getValue(Context context, BeautyOption option) {
        return prefs(context).getFloat(option.name(), 0.5f);
    }

    public static void setValue(Context context, BeautyOption option, float value) {
        prefs(context).edit().putFloat(option.name(), value).apply();
    }

    public static float getOptionValue(Context context, BeautyOption option) {
        return getValue(context, option);
    }

    public static void setOptionValue(Context context, BeautyOption option, float value) {
        setValue(context, option, value);
    }

    public static BeautyFilterItem getFilter(Context context) {
        return filter;
    }

    public static void setFilter(Context context, BeautyFilterItem item) {
        filter = item;
    }

    public static void setBeautyFilter(Context context, BeautyFilterItem item) {
        filter = item;
    }

    public static BeautyOption getDefaultOption(Context context) {
        return BeautyOption.SMOOTH;
    }
}
