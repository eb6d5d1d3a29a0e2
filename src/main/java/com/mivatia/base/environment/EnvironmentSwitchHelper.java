/*
 * Reads and writes the selected module name as one string through SpUtils, under a store name and
 * key that StringHelper decodes once when the class loads.
 */
package com.mivatia.base.environment;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

/**
 * 环境切换：读写当前选择的模块名
 */
public class EnvironmentSwitchHelper {

    public static final String SP_FINE_NAME = StringHelper.decode("");
    public static final String KEY_SELECT_MODULE_NAME = StringHelper.decode("");

    public static String getSelectModuleName(Context context) {
        return SpUtils.getString3(context, SP_FINE_NAME, KEY_SELECT_MODULE_NAME);
    }

    public static void setSelectModuleName(Context context, String text) {
        // The Object cast picks the generic putValue overload, writing under the same store and
        // key that getSelectModuleName reads.
        SpUtils.putValue(context, SP_FINE_NAME, KEY_SELECT_MODULE_NAME, (Object) text);
    }
}
