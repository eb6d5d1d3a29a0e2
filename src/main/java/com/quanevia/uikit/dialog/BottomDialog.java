/*
 * Shows a dialog docked to the bottom of the screen, full width and as tall as its content,
 * holding an optional title and an optional caller-supplied view. BottomDialogBuilder collects the
 * settings, and create() passes itself to the private constructor and applies the cancel flags.
 * The layout is inflated and filled from the builder only when onCreate runs, which happens on the
 * first show(). The dialog keeps a reference to the builder object, so setter calls made after
 * create() but before that first show still take effect.
 */
package com.quanevia.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevia.uikit.R;

/**
 * 底部视图提示框
 *
 */
public class BottomDialog extends Dialog {

    public BottomDialogBuilder builder;

    private TextView titleView;

    private FrameLayout bottomView;

    private BottomDialog(BottomDialogBuilder builder, int theme) {
        super(builder.context, theme);

        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.uikit_dialog_bottom_view);

        adjustWindowToBottom();
        bindViews();
    }

    /**
     * Stretches the window across the screen width and lets its height follow the content, while
     * gravity BOTTOM pins it to the lower edge. The edited attributes are written back with
     * setAttributes so the window manager applies them.
     */
    private void adjustWindowToBottom() {
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_dialog_title);
        bottomView = findViewById(R.id.fl_bottom_view);

        // The views are looked up before this check, so the fields are set even without a builder.
        // With no builder, the layout's defaults stay.
        if (builder == null) {
            return;
        }

        // An empty or null title hides the header entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(builder.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        if (builder.customView == null) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            // The custom view must not already have a parent, or addView throws
            // IllegalStateException.
            bottomView.addView(builder.customView);
        }
    }


    public static final class BottomDialogBuilder {

        private Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private CharSequence title;

        private View customView;

        public BottomDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 是否启用外部点击.
         *
         * @param canceledOnTouchOutside 是否点击外部关闭窗口
         * @return 链式调用
         */
        public BottomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public BottomDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BottomDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public BottomDialog create() {
            // The from-bottom style is always used here, because this builder has no theme option.
            BottomDialog dialog = new BottomDialog(this, R.style.UikitAlertDialogStyle_FromBottom);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }
    }
}
