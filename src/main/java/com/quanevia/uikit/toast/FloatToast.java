/*
 * Shows a caller's view in a non-focusable PopupWindow placed on the activity's decor view by
 * gravity and offsets, and closes it after a set time. The setters only record settings. show
 * builds a new PopupWindow from them on each showing and, when a duration is set, posts cancelTask
 * on the main thread. Whether the window closes through cancel or another way, the dismiss
 * listener clears the timer and the showing state and then tells the listener, so show can be
 * called again.
 */
package com.quanevia.uikit.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 浮在 Activity 上的提示窗：显示一个自定义 View，按 gravity 和偏移摆放，到时自动消失。
 * It is a PopupWindow on the activity's window, so it goes with the activity and needs no
 * overlay permission. It does not take focus; the view's own clicks still work.
 *
 * @param <X> the concrete type, so the setters chain
 */
public class FloatToast<X extends FloatToast<?>> {

    private final Activity activity;
    /**
     * Bound to the main looper, so cancelTask runs on the UI thread wherever show was called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PopupWindow popupWindow;
    private View view;
    private int duration;
    private int gravity = Gravity.CENTER;
    private int xOffset;
    private int yOffset;
    /**
     * -1 means no style was set, and the PopupWindow keeps its default animation.
     */
    private int animStyle = -1;
    private OnToastListener listener;
    /**
     * Set right after the window is shown and cleared only by the dismiss listener; it stops a
     * second show while one is on screen.
     */
    private boolean showing;

    private final Runnable cancelTask = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public FloatToast(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        // Unchecked cast, right only when X is the subclass being built, as in MediaAdapter.
        return (X) this;
    }

    /** 显示时长（毫秒）；0 表示一直显示到 cancel。 */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setGravity(int gravity) {
        this.gravity = gravity;
        return self();
    }

    public X setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return self();
    }

    public X setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return self();
    }

    public X setView(View view) {
        this.view = view;
        return self();
    }

    public View getView() {
        return view;
    }

    /** 进出场动画的样式（windowEnterAnimation / windowExitAnimation）。 */
    public X setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return self();
    }

    public X setListener(OnToastListener listener) {
        this.listener = listener;
        return self();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Shows the view; does nothing without a view or when the activity is finishing.
     */
    public void show() {
        // The showing check stops a second popup being created over one that is already up.
        if (view == null || activity == null || activity.isFinishing() || showing) {
            return;
        }
        // A view can have only one parent, so it is taken out of any earlier container or window
        // before being reused.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // With clipping off, gravity and offsets can place the window partly outside the screen
        // bounds.
        popupWindow.setClippingEnabled(false);
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for both a timed and a manual close, so any pending timer is removed and
                // state is reset before the listener is told.
                handler.removeCallbacks(cancelTask);
                showing = false;
                popupWindow = null;
                if (listener != null) {
                    listener.onDismiss(FloatToast.this);
                }
            }
        });
        // The decor view supplies the window token that showAtLocation needs; offsets are measured
        // from the gravity edge of that window.
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, gravity, xOffset, yOffset);
        showing = true;
        if (listener != null) {
            listener.onShow(this);
        }
        // A duration of 0 or less posts nothing, so the window stays until cancel.
        if (duration > 0) {
            handler.postDelayed(cancelTask, duration);
        }
    }

    /** 立即关闭；onDismiss 随后回调。 */
    public void cancel() {
        handler.removeCallbacks(cancelTask);
        // Does nothing if the window is not open; the showing flag is cleared later, by the
        // dismiss listener.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
