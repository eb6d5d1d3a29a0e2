/*
 * Shows and hides the soft keyboard through InputMethodManager. The hide methods act at once on a
 * view's window, while the show and toggle methods wait 200 ms.
 */
package com.evdedex.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示 / 隐藏
 */
public class KeyboardUtils {
    /**
     * Delay in milliseconds used by both delayed methods.
     */
    private static final long DELAY = 200;

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard attached to the view's window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        // Falls back to the decor view when nothing is focused, so a window token is still
        // available.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * 延时切换软键盘（弹窗刚显示时立即弹出无效）
     */
    public static void toggleSoftInputDelayed(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Posted to the main looper so the toggle runs on the UI thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Toggles rather than shows, so the outcome depends on whether the keyboard is
                // already up when the delay ends.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, DELAY);
    }

    /**
     * 延时让 view 获取焦点并弹出软键盘
     */
    public static void showSoftInputDelayed(final View view) {
        if (view == null) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view takes focus first because showSoftInput opens the keyboard for the
                // focused view.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, DELAY);
    }
}
