/*
 * Keeps one flag in a named key-value store through SpUtils: whether the make-friend page has been
 * opened. The flag reads false until setHaveOpenMakeFriendPage stores true, and clearSP wipes the
 * whole named store, which resets the flag.
 */
package com.minetro.makefriend.uitl;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

/**
 * 缓存工具帮忙
 */

public class CacheHelper {

    public static final String SP_FINE_NAME = StringHelper.decode("");

    /** 是否已经打开过交友页面 */
    public static final String KEY_IS_HAVE_OPEN_MAKE_FRIEND_PAGE = StringHelper.decode("");

    public static void clearSP(Context context) {
        SpUtils.clear2(context, SP_FINE_NAME);
    }

    /**
     * 判断是否已经打开过交友页面
     *
     * @param context context
     */
    public static boolean isHaveOpenMakeFriendPage(Context context) {
        return SpUtils.getBoolean2(context, SP_FINE_NAME, KEY_IS_HAVE_OPEN_MAKE_FRIEND_PAGE, false);
    }

    public static void setHaveOpenMakeFriendPage(Context context) {
        SpUtils.putValue(context, SP_FINE_NAME, KEY_IS_HAVE_OPEN_MAKE_FRIEND_PAGE, true);
    }

}
