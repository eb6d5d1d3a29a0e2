/*
 * Shows a tip dialog whose title, message, two buttons, two close icons and optional custom view
 * are driven by TipDialogBuilder. onCreate inflates the layout, sizes the window, rounds the
 * content corners and then binds the views. Binding hides each text element the builder leaves
 * empty. All four buttons share one onClick, which optionally dismisses and then calls the
 * matching TipButtonListener method. Both close icons map to onCloseClick.
 */
package com.quanevia.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevia.uikit.R;

public class TipDialog extends Dialog implements View.OnClickListener {
    private TipDialogBuilder builder;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private ImageView topCloseButton;
    private ImageView bottomCloseButton;
    private FrameLayout customContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uikit_dialog_comm_tip);
        // 调整窗口宽度为屏幕宽度的 80%
        applyWindowLayout();
        // 设置对话框内容的圆角
        applyRoundedCorners();
        // 绑定视图
        bindViews();

    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from the display width in pixels. On a 1080-pixel-wide screen this gives
        // (int) 864.0, which is 864.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8); // 80% 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        window.setAttributes(params);
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.txt_dialog_msg);
        customContainer = findViewById(R.id.fl_top_dialog_custom);
        positiveButton = findViewById(R.id.btn_dialog_pos);
        negativeButton = findViewById(R.id.btn_dialog_neg);
        topCloseButton = findViewById(R.id.iv_rt_close);
        bottomCloseButton = findViewById(R.id.iv_bottom_close);

        // 設置點擊事件
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        topCloseButton.setOnClickListener(this);
        bottomCloseButton.setOnClickListener(this);

        // Click handlers are attached before this check. Without a builder the buttons still
        // receive clicks, but onClick returns at once.
        if (builder == null) return;

        if (TextUtils.isEmpty(builder.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            //设置提示框标题显示
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        if (TextUtils.isEmpty(builder.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            //消息文字不为空 显示
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(builder.message);
            // Makes the message scrollable by touch when its text exceeds the view's bounds.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

            // 应用padding设置
            if (builder.padding != null) {
                messageView.setPadding(builder.padding.left, builder.padding.top,
                        builder.padding.right, builder.padding.bottom);
            }

            // 应用字体大小设置
            if (builder.messageSize > 0) {
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.messageSize, builder.context.getResources().getDisplayMetrics());
                messageView.getPaint().setTextSize(textSize);
            }
        }
        //设置自定居中
        if (builder.gravity != 0) {
            messageView.setGravity(builder.gravity);
        }
        //自定义内容添加到容器
        if (null != builder.customView) {
            // The custom view fills the container's width and wraps its height. The container is
            // made visible only here, so without a custom view it keeps its visibility from the
            // layout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customContainer.addView(builder.customView, layoutParams);
            customContainer.setVisibility(View.VISIBLE);
        }

        // 設置關閉按鈕顯示
        topCloseButton.setVisibility(builder.showTopClose ? View.VISIBLE : View.GONE);
        bottomCloseButton.setVisibility(builder.showBottomClose ? View.VISIBLE : View.GONE);

        // A null or empty label hides its button with GONE, so the button takes no space.
        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.positiveText);
        }

        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText);
        }

    }


    private void applyRoundedCorners() {
        // 對dialog內容佈局進行圓角
        LinearLayout layout = findViewById(R.id.ll_dialog_content);
        // The radius is converted to pixels by density and then truncated. At density 2.75 it
        // becomes (int) 11.0, which is 11 px.
        float cornerRadiusDp = 4f; // 圓角半徑 4dp
        int cornerRadiusPx = (int) (cornerRadiusDp * getContext().getResources().getDisplayMetrics().density);
        // The outline is computed from the view's current size each time it is requested, so the
        // rounding follows later layout changes. setClipToOutline then clips the children to that
        // outline.
        layout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
            }
        });
        layout.setClipToOutline(true);
    }


    @Override
    public void onClick(View v) {
        if (builder == null) return;
        TipButtonListener buttonListener = builder.buttonListener;
        // dismiss runs before the callback, so listener code sees a dialog that is already
        // dismissing. When dismissOnButtonClick is false, the dialog stays open.
        if (builder.dismissOnButtonClick) {
            dismiss();
        }
        // Buttons are matched by identity against the bound fields. Both close icons lead to
        // onCloseClick, so the listener cannot tell which one was tapped.
        if (v == positiveButton) {
            if (buttonListener != null) {
                buttonListener.onPosClick();
            }
        } else if (v == negativeButton) {
            if (buttonListener != null) {
                buttonListener.onNegClick();
            }
        } else if (v == topCloseButton) {
            if (buttonListener != null) {
                buttonListener.onCloseClick();
            }
        } else if (v == bottomCloseButton) {
            if (buttonListener != null) {
                buttonListener.onCloseClick();
            }

        }
    }


    /**
     * The constructor is private, so only TipDialogBuilder.create() builds a TipDialog.
     */
    private TipDialog(TipDialogBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
    }


    /**
     * Each method is called from onClick on the UI thread, after any dismiss.
     */
    public interface TipButtonListener {
        void onPosClick();

        void onNegClick();

        void onCloseClick();
    }


    /**
     * Collects the settings that TipDialog reads in bindViews. Only title, message, messageSize and
     * gravity have setters. The other fields keep the defaults shown here.
     */
    public static final class TipDialogBuilder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Rect padding;
        private int messageSize;
        private int gravity;
        private int theme;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean dismissOnButtonClick = true;
        private boolean showTopClose = true; // 顶部关闭按钮控制
        private boolean showBottomClose = false; // 底部关闭按钮控制
        private TipButtonListener buttonListener;
        private View customView;


        public TipDialogBuilder(Context context) {
            this.context = context;
        }


        public TipDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public TipDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Read as sp in bindViews. The default of 0 keeps the layout's text size.
         */
        public TipDialogBuilder setMessageSize(int messageSize) {
            this.messageSize = messageSize;
            return this;
        }

        /**
         * Takes Gravity flags for the message text. A value of 0 leaves the layout's gravity.
         */
        public TipDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TipDialog create() {
            // A theme of 0 selects UikitAlertDialogStyle. The two cancel flags are applied here,
            // before the dialog is first shown.
            int defaultStyle = theme == 0 ? R.style.UikitAlertDialogStyle : theme;
            TipDialog dialog = new TipDialog(this, defaultStyle);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }


    }
}
