/*
 * Stand-in for Umeng analytics' MobclickAgent (the SDK whose UMConfigure the app starts): lets
 * the app's code run; no analytics service, events are not recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Reports one custom event: sends nothing. */
    public static void onEvent(Context context, String eventId) {
    }
}
