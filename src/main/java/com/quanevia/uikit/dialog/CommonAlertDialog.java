/*
 * Builds a centered alert dialog with an optional title, subtitle, scrollable message, custom view
 * and up to two buttons, all configured through AlertDialogBuilder. create() hands the builder to
 * the private constructor and applies the cancel flags. When onCreate runs, the layout is
 * inflated, the window is sized to 80% of the screen width, the content panel gets rounded
 * corners, and bindViews shows or hides each part from the builder's values. Button taps go
 * through onClick, which can dismiss the dialog and then forwards to the
 * OnDialogButtonClickListener. Builder fields are read when onCreate and onClick run, not when
 * create() returns.
 */
package com.quanevia.uikit.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevia.uikit.R;

/**
 * 通用对话框
 *
 */
public class CommonAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * This is the same object the builder passed in. It is read once in bindViews and again on
     * every button click.
     */
    private AlertDialogBuilder builder;
    private TextView titleView;
    private TextView subtitleView;
    private TextView messageView;
    private FrameLayout customPanel;
    private Button positiveButton;
    private Button negativeButton;


    private CommonAlertDialog(AlertDialogBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uikit_dialog_alert);
        // Window sizing and corner clipping need the inflated layout, so both run after
        // setContentView. bindViews then fills in the views.
        adjustWindowSize();
        applyRoundedCorners();
        bindViews();
    }

    private void adjustWindowSize() {
        // 获取对话框所在的窗体
        Window dialogWindow = getWindow();
        // 设置宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the display width in pixels, truncated: a 1080 px wide screen gives
        // 864 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Outline providers and setClipToOutline exist from API 21 on. The annotation only affects
     * lint and adds no runtime version check.
     */
    @TargetApi(21)
    private void applyRoundedCorners() {
        // This is 10 density-independent pixels converted to px: density 3.0 gives a radius of 30.
        final int radius = (int) (getContext().getResources().getDisplayMetrics().density * 10);

        LinearLayout contentLayout = (LinearLayout) this.findViewById(R.id.ll_dialog_content);
        contentLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is recomputed from the view's current size each time it is
                // requested, so the corners follow any layout change.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, child views would still draw over the rounded corners, and only the
        // outline would be rounded.
        contentLayout.setClipToOutline(true);
    }

    private void bindViews() {
        titleView = this.findViewById(R.id.tv_dialog_title);
        subtitleView = this.findViewById(R.id.tv_dialog_subtitle);
        messageView = this.findViewById(R.id.txt_dialog_msg);
        customPanel = this.findViewById(R.id.fl_dialog_custom);
        positiveButton = this.findViewById(R.id.btn_dialog_pos);
        negativeButton = this.findViewById(R.id.btn_dialog_neg);

        // Listeners are attached before the null-builder check, so taps always reach onClick.
        // Without a builder, onClick then does nothing.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        if (builder == null) {
            return;
        }

        // title
        if (TextUtils.isEmpty(builder.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);

            // When the title is the only text content, its margins are enlarged. Density is
            // truncated to an int first: at density 2.75 it becomes 2, so the margins are 52 and
            // 92 px.
            if (TextUtils.isEmpty(builder.message) && builder.customView == null) {
                // if message is empty and customView is not exist
                LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                int density = (int) getContext().getResources().getDisplayMetrics().density;
                titleLayoutParams.topMargin = 26 * density;
                titleLayoutParams.bottomMargin = 46 * density;
                titleView.setLayoutParams(titleLayoutParams);
            }
        }

        // subtitle
        if (TextUtils.isEmpty(builder.subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(builder.subtitle);
        }

        // message
        if (TextUtils.isEmpty(builder.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(builder.message);
            // ScrollingMovementMethod lets a long message scroll inside the TextView when the
            // layout bounds its height.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

            if (builder.messagePadding != null) {
                messageView.setPadding(
                        builder.messagePadding.left, builder.messagePadding.top,
                        builder.messagePadding.right, builder.messagePadding.bottom);
            }

            // 消息文字大小
            if (builder.messageTextSize > 0) {
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.messageTextSize, builder.context.getResources().getDisplayMetrics());
                messageView.getPaint().setTextSize(size);
            }
        }

        // message gravity
        if (builder.gravity != 0) {
            messageView.setGravity(builder.gravity);
        }

        // custom view
        if (builder.customView != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
            // The view must not already have a parent, or addView throws IllegalStateException.
            FrameLayout.LayoutParams customPanelParam = new FrameLayout.LayoutParams(-1, -2);
            customPanel.addView(builder.customView, customPanelParam);
            customPanel.setVisibility(View.VISIBLE);
        }

        // positive button
        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.positiveText);
        }

        // negative button
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText);
        }

        // 样式 2 为次要按钮样式
        if (builder.positiveStyle == 2) {
            positiveButton.setBackgroundResource(R.drawable.uikit_selector_btn_dialog_secondary);
            positiveButton.setTextColor(builder.context.getResources().getColor(R.color.uikit_text_auxiliary_color));
        } else {
            positiveButton.setBackgroundResource(R.drawable.uikit_selector_btn_dialog_main);
            positiveButton.setTextColor(builder.context.getResources().getColor(R.color.white));
        }

        // The enabled state is set in every case, so positiveEnabled, which defaults to true,
        // decides whether the button responds.
        positiveButton.setEnabled(builder.positiveEnabled);


        // 样式 1 为主按钮样式
        if (builder.negativeButtonStyle == 1) {
            negativeButton.setBackgroundResource(R.drawable.uikit_selector_btn_dialog_main);
            negativeButton.setTextColor(builder.context.getResources().getColor(R.color.white));
        } else {
            negativeButton.setBackgroundResource(R.drawable.uikit_selector_btn_dialog_secondary);
            negativeButton.setTextColor(builder.context.getResources().getColor(R.color.uikit_text_auxiliary_color));
        }

    }

    @Override
    public void onClick(View v) {
        // Without a builder there is no listener or autoDismiss flag, so the tap is ignored and
        // the dialog stays open.
        if (builder == null) {
            return;
        }

        // dismiss() is requested before the listener runs, so callbacks see a dialog that is
        // already closing when autoDismiss is on.
        if (builder.autoDismiss) {
            dismiss();
        }

        // The tapped view is compared by identity against the bound buttons. Any other view gets
        // only the optional dismiss.
        if (v == positiveButton) {
            if (builder.listener != null) {
                builder.listener.onPosClick();
            }
        } else if (v == negativeButton) {
            if (builder.listener != null) {
                builder.listener.onNegClick();
            }
        }
    }

    public interface OnDialogButtonClickListener {
        /**
         * 正面按钮被点击
         */
        void onPosClick();

        /**
         * 负面按钮被点击
         */
        void onNegClick();
    }

    /**
     * Holds every option for one dialog, and each setter returns the builder for chaining. Values
     * are read later by the dialog, not copied at create().
     */
    public static final class AlertDialogBuilder {

        private int theme;
        private Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnDialogButtonClickListener listener;
        /**
         * 是否在触发按钮事件后自动关闭窗口，默认开启
         */
        private boolean autoDismiss = true;

        private CharSequence title;
        private CharSequence subtitle;
        private CharSequence message;
        private CharSequence positiveText;
        private boolean positiveEnabled = true;
        private CharSequence negativeText;
        private View customView;
        private Rect messagePadding;
        private int messageTextSize;
        private int positiveStyle;
        private int negativeButtonStyle;
        private int gravity;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 是否启用外部点击.
         *
         * @param canceledOnTouchOutside 是否点击外部关闭窗口
         * @return 链式调用
         */
        public AlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 是否可以在点击回退按钮，启用自动关闭
         *
         * @param cancelable 是否启用
         * @return 链式调用
         */
        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 提示消息
         *
         * @param message 消息文本内容
         * @return 链式调用
         */
        public AlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * 标题
         *
         * @param title 标题信息
         * @return 链式调用
         */
        public AlertDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * 正面按钮的文本显示
         *
         * @param positiveText 正面按钮文本
         * @return 链式调用
         */
        public AlertDialogBuilder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * 负面按钮的文本显示
         *
         * @param negativeText 负面按钮显示文本
         * @return 链式调用
         */
        public AlertDialogBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * 设置按钮点击事件，监听两个按钮的触发
         *
         * @param listener 按钮点击事件
         * @return 链式调用
         */
        public AlertDialogBuilder setListener(OnDialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Style 2 gives the positive button the secondary look. Any other value keeps the main
         * look.
         */
        public AlertDialogBuilder setPositiveStyle(int style) {
            this.positiveStyle = style;
            return this;
        }

        /**
         * The size is in sp. Values of 0 or below leave the layout's text size.
         */
        public AlertDialogBuilder setMessageTextSize(int size) {
            this.messageTextSize = size;
            return this;
        }

        /**
         * Takes Gravity flags for the message text. Zero leaves the layout's gravity unchanged.
         */
        public AlertDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 创建 AlertDialog
         *
         * @return AlertDialog
         */
        public CommonAlertDialog create() {
            // A theme of 0 falls back to UikitAlertDialogStyle.
            CommonAlertDialog dialog = new CommonAlertDialog(this,
                    theme == 0 ? R.style.UikitAlertDialogStyle : theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }
    }
}
