/*
 * Shows a two-button message dialog configured through MessageDialogBuilder. create() picks the
 * theme and the cancel flags. onCreate copies the builder's title, message, button labels and
 * left-button visibility into the inflated views. Both buttons forward to one SideClickListener
 * and then dismiss the dialog.
 */
package com.quanevia.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevia.uikit.R;

public class MessageDialog extends Dialog {

    private MessageDialogBuilder builder;
    private TextView infoView;
    private TextView titleView;
    private TextView leftButton,rightButton;
    private FrameLayout leftBackground;


    public MessageDialog(MessageDialogBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because window features must be requested before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // onCreate runs when the dialog is first shown, which is after create() has set this flag.
        // So this false is the value that takes effect for touches outside the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.uikit_agora_dialog_commom);
        infoView = findViewById(R.id.tv_info);
        titleView = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        leftBackground = findViewById(R.id.fl_left_bg);

        // Each text below is applied only when it is non-empty. A missing title, message or label
        // leaves whatever the layout already shows.
        if (builder == null) return;
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            if (builder.htmlMessage) {
                // The message is flattened with toString before parsing. Any spans already on the
                // CharSequence are dropped, and only its HTML tags shape the result.
                infoView.setText(Html.fromHtml(builder.message.toString()));
            } else {
                infoView.setText(builder.message);
            }
        }
        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
        }
        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
        }

        // Hiding uses GONE on both the button and its background frame, so neither one takes up
        // space.
        if(builder.hideLeftButton){
            leftBackground.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        }else{
            leftBackground.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
        }

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional. The dialog dismisses after either button is tapped,
                // whether or not a listener is set.
                if (null != builder.listener) {
                    builder.listener.OnLeftClickListener();
                }
                dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != builder.listener) {
                    builder.listener.OnRightClickListener();
                }
                dismiss();
            }
        });
    }


    /**
     * Holds the values that onCreate reads. theme has no setter, so create() falls back to
     * UikitAlertDialogStyle while theme stays 0.
     */
    public static final class MessageDialogBuilder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence leftText; //左侧按钮名称
        private CharSequence rightText;//右侧按钮名称
        private boolean htmlMessage = false;
        private int theme;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private SideClickListener listener;
        private boolean hideLeftButton = false;//默认显示
        public MessageDialogBuilder(Context context) {
            this.context = context;
        }
        public MessageDialogBuilder setLeftText(CharSequence beforeText) {
            this.leftText = beforeText;
            return this;
        }
        public MessageDialogBuilder setHideLeftButton(boolean hideLeftButton) {
            this.hideLeftButton = hideLeftButton;
            return this;
        }
        public MessageDialogBuilder setRightText(CharSequence afterText) {
            this.rightText = afterText;
            return this;
        }
        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }
        /**
         * When true, onCreate renders the message with Html.fromHtml instead of showing it as
         * plain text.
         */
        public MessageDialogBuilder setHtmlMessage(boolean htmlMessage) {
            this.htmlMessage = htmlMessage;
            return this;
        }

        public MessageDialogBuilder setListener(SideClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageDialog create() {
            int defaultStyle = theme == 0 ? R.style.UikitAlertDialogStyle : theme;
            MessageDialog dialog = new MessageDialog(this, defaultStyle);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }



    /**
     * 左右点击回调接口
     */
    public interface SideClickListener {
        /**
         * Called from the left button's click handler before the dialog dismisses.
         */
        public abstract void OnLeftClickListener();

        public abstract void OnRightClickListener();
    }
}
