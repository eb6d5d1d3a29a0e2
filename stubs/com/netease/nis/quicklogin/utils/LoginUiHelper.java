package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the NetEase Yidun quick-login SDK's LoginUiHelper, written from its callers: only
 * the listener type of a custom view on the (never shown) one-pass page.
 */
public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
