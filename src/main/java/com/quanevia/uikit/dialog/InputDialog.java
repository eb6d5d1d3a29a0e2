/*
 * Shows a dialog with a title, an editable text field and one or two buttons, configured through
 * InputDialogBuilder. create() passes the builder to the constructor and applies the cancel flags.
 * onCreate then inflates the layout, copies the non-empty builder texts into the views and wires
 * both buttons. The left button reports a plain click, and the right button passes the field's
 * current text to the InputDialogListener. Each button then dismisses the dialog.
 */
package com.quanevia.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevia.uikit.R;

public class InputDialog extends Dialog {

    private InputDialogBuilder builder;

    private EditText inputView;
    private TextView titleView,leftButton,rightButton;
    private FrameLayout leftBackground;

    public InputDialog(InputDialogBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because requesting a window feature after
        // content is set throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This runs after create() applied the builder's canceledOnTouchOutside, so false replaces
        // that value once onCreate runs.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.uikit_agora_dialog_input_commom);

        inputView = findViewById(R.id.tv_info);
        titleView = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        leftBackground=findViewById(R.id.fl_left_bg);

        if (builder == null) {
            return;
        }

        // Empty or null values are skipped, so the layout's own text stays instead of the view
        // being hidden.
        if (!TextUtils.isEmpty(builder.message)) {
            titleView.setText(builder.message);
        }

        if (!TextUtils.isEmpty(builder.inputText)) {
            // With html set, the text is parsed as markup: "<b>x</b>" shows a bold x. getText()
            // later returns only the visible characters, not the tags.
            if (builder.html) {
                inputView.setText(Html.fromHtml(builder.inputText.toString()));
            }else{
                inputView.setText(builder.inputText);
            }
        }

        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
        }

        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
        }

        // The button and its background container are hidden together, leaving only the right
        // button.
        if (builder.hideLeftButton) {
            leftBackground.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        }else {
            leftBackground.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
        }

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and dismiss comes after it. Dismiss happens even when no
                // listener is set.
                if (builder.listener != null) {
                    builder.listener.OnLeftClickListener();
                }
                dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    // The field is read at tap time, so the listener receives what the user typed
                    // rather than the initial inputText.
                    builder.listener.OnRightClickListener(inputView.getText().toString());
                }
                dismiss();
            }
        });
    }

    public interface InputDialogListener {
        void OnLeftClickListener();
        void OnRightClickListener(String mEditContent);
    }

    /**
     * Setter values are read in onCreate, so changes made through this builder before the first
     * show still reach the dialog.
     */
    public static final class InputDialogBuilder {

        private int theme;
        private Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private InputDialogListener listener;
        private boolean html = false;
        private boolean hideLeftButton = false;

        private CharSequence message;
        private CharSequence inputText;
        private CharSequence leftText;
        private CharSequence rightText;

        public InputDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 右边按钮文字
         *
         * @param text 右边按钮文字
         * @return 链式调用
         */
        public InputDialogBuilder setRightText(CharSequence text) {
            this.rightText = text;
            return this;
        }


        /**
         * 是否使用html，默认false
         *
         * @param html 输入框文本是否为html
         * @return 链式调用
         */
        public InputDialogBuilder setHtml(boolean html) {
            this.html = html;
            return this;
        }

        public InputDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * 去除左边按钮
         *
         * @param hideLeftButton 是否隐藏左边按钮
         * @return 链式调用
         */
        public InputDialogBuilder setHideLeftButton(boolean hideLeftButton) {
            this.hideLeftButton = hideLeftButton;
            return this;
        }

        public InputDialogBuilder setInputText(CharSequence inputText) {
            this.inputText = inputText;
            return this;
        }

        /**
         * 设置按钮点击事件，监听两个按钮的触发
         *
         * @param listener 按钮点击事件
         * @return 链式调用
         */
        public InputDialogBuilder setListener(InputDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 创建 Dialog
         *
         * @return Dialog
         */
        public InputDialog create() {
            // A theme of 0 falls back to UikitAlertDialogStyle, the same style the common alert
            // dialog uses by default.
            InputDialog dialog = new InputDialog(this,
                    theme == 0 ? R.style.UikitAlertDialogStyle : theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }

    }
}
