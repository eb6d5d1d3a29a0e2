/*
 * Shows short toasts from text or a string resource; a null context shows nothing.
 */
package com.evdedex.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast
 */
public class ToastUtils {

    public static void showToast(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        // Uses the application context so the toast holds no reference to the calling screen.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        // Resolves the resource through the same context, then reuses the text overload.
        showToast(context, context.getText(resId));
    }
}
