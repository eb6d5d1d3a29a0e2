/*
 * Replaces placeholder markers in display text with app-specific wording loaded once from string
 * resources. A lazily created singleton reads the anchor unit, user unit, clan and app name from
 * the application context on the first getInstance call. changeChannelStr then substitutes each
 * decoded marker in turn and returns the rewritten text, and the getters expose three of the
 * loaded words.
 */
package com.mivatia.base.util;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.R;
import com.mivatia.base.YRBaseBizAppLike;

/**
 * 动态替换字符串util
 */
public class AppStringUtil {

    private static AppStringUtil mInstance;

    private String mAppAnchorUnit; // 主播单位
    private String mAppUserUnit; // 用户单位
    private String mAppClan; // 家族单位
    private String mAppName; // app名字

    /**
     * Requires YRBaseBizAppLike to already hold its instance, since the context comes from it; the
     * four values stay fixed for the life of the singleton.
     */
    private AppStringUtil() {
        Context context = YRBaseBizAppLike.getInstance().getApplicationContext();
        this.mAppAnchorUnit = context.getString(R.string.basebiz_app_anchor_unit);
        this.mAppUserUnit = context.getString(R.string.basebiz_app_user_unit);
        this.mAppClan = context.getString(R.string.basebiz_app_clan);
        this.mAppName = context.getString(R.string.basebiz_app_name);
    }


    /**
     * Not synchronized: concurrent first calls can each build an instance.
     */
    public static AppStringUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AppStringUtil();
        }
        return mInstance;
    }


    /**
     * Null input yields an empty string, not null. Replacements run in order on the updated text,
     * so any wording inserted by an earlier step is also scanned by the later checks.
     */
    public String changeChannelStr(String str) {
        if (str == null) {
            return "";
        }
        if (str.contains(StringHelper.decode(""))) {
            str = str.replace(StringHelper.decode(""), mAppAnchorUnit);
        }

        if (str.contains(StringHelper.decode(""))) {
            str = str.replace(StringHelper.decode(""), mAppUserUnit);
        }

        if (str.contains(StringHelper.decode(""))) {
            str = str.replace(StringHelper.decode(""), mAppClan);
        }

        if (str.contains(StringHelper.decode(""))) {
            str = str.replace(StringHelper.decode(""), mAppName);
        }


        // A second marker also maps to the app name, so either form in the input ends up as
        // mAppName.
        if (str.contains(StringHelper.decode(""))) {
            str = str.replace(StringHelper.decode(""), mAppName);
        }
        return str;
    }


    public String getAppAnchorUnit() {
        return mAppAnchorUnit;
    }

    public String getAppClan() {
        return mAppClan;
    }

    public String getAppUserUnit() {
        return mAppUserUnit;
    }
}
