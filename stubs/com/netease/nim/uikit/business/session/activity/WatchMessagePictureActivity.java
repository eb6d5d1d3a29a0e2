package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's WatchMessagePictureActivity (full-screen picture of a message): lets
 * the app's code run; no picture viewer: start() opens nothing.
 */
public class WatchMessagePictureActivity extends Activity {

    public static void start(Context context, IMMessage message) {
    }
}
