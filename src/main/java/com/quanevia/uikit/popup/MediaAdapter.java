package com.quanevia.uikit.popup;

import android.app.Activity;
import android.view.View;

import com.quanevia.uikit.toast.FloatToast;
import com.quanevia.uikit.toast.OnToastListener;

/**
 * 飘屏弹窗：在 Activity 上按位置显示一个内容 View，到时自动消失。
 * The same timed floating window as FloatToast, under the names the message centre's wind-screen
 * uses (content view, show/dismiss listener).
 *
 * @param <X> the concrete type, so the setters chain
 */
public class MediaAdapter<X extends MediaAdapter<?>> extends FloatToast<X> {

    public MediaAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Same as setView; the view appears only when show() is called.
     */
    public X setContentView(View view) {
        return setView(view);
    }

    public X setOnShowDismissListener(final OnShowDismissListener listener) {
        // A null listener clears any earlier one.
        if (listener == null) {
            return setListener(null);
        }
        // Forwards both callbacks with this popup instead of the FloatToast argument, which is the
        // same object.
        return setListener(new OnToastListener() {
            @Override
            public void onShow(FloatToast toast) {
                listener.onShow(MediaAdapter.this);
            }

            @Override
            public void onDismiss(FloatToast toast) {
                listener.onDismiss(MediaAdapter.this);
            }
        });
    }
}
