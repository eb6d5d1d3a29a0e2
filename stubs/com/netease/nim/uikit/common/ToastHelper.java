package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Working replacement of NIM UIKit's ToastHelper, written from its callers: shows a short toast.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
