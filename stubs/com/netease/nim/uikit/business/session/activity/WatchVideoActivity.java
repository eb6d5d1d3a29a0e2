package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's WatchVideoActivity (plays a message's video): lets the app's code run;
 * no video player: start() opens nothing.
 */
public class WatchVideoActivity extends Activity {

    public static void start(Context context, IMMessage message) {
    }
}
