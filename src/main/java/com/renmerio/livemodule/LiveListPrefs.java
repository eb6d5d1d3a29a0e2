/*
 * Stores and reads a single persisted boolean recording whether the guide has been shown, through
 * SpUtils under the pair GUIDE_SHOWN_KEY and GUIDE_TAG, defaulting to false when nothing was
 * saved.
 */
package com.renmerio.livemodule;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

/**
 * 直播列表相关配置
 */
public class LiveListPrefs {

    public static final String GUIDE_SHOWN_KEY = StringHelper.decode("");
    public static final String GUIDE_TAG = StringHelper.decode("");

    public static boolean isGuideShown(Context context){
        return SpUtils.getBoolean2(context, GUIDE_SHOWN_KEY, GUIDE_TAG, false);
    }

    /**
     * Both key and tag must match the ones isGuideShown reads, or the stored flag is never found.
     */
    public static void setGuideShown(Context context, boolean shown){
        SpUtils.putValue(context, GUIDE_SHOWN_KEY, GUIDE_TAG, shown);
    }

}
