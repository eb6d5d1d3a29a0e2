package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Tencent QQ SDK's Tencent entry point, written from its callers: lets the app's
 * code run; no QQ app or service is behind it. A sign-in is never granted: login() reports at once
 * that the user cancelled, and no activity result carries a QQ answer.
 */
public class Tencent {

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context == null ? null : context.getApplicationContext());
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Starts a QQ sign-in. No QQ app is here to ask, so the listener hears onCancel (not signed in).
     *
     * @return 0: no sign-in page was opened
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return 0;
    }

    /**
     * Hands a QQ sign-in result back to the listener. No QQ sign-in page ever runs, so no result
     * is ours; nothing is called.
     *
     * @return false: the result was not a QQ answer
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
