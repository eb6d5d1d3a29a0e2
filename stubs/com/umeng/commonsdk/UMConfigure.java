package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's UMConfigure: lets the app's start-up code run. It sends
 * nothing anywhere; it only remembers whether it was initialised.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static boolean isInit() {
        return initialized;
    }
}
