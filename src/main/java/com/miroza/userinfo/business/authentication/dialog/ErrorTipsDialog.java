/*
 * Shows an error notice with a main message and a tip line, both given to the constructor and set
 * in onCreate once the layout is inflated. The tv_cancel view dismisses it and outside taps are
 * ignored.
 */
package com.miroza.userinfo.business.authentication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.miroza.userinfo.R;

public class ErrorTipsDialog extends Dialog {

    /**
     * Kept until onCreate, because the TextViews exist only after setContentView.
     */
    String content;
    String tips;

    public ErrorTipsDialog(Context context, String content, String tips) {
        super(context, R.style.pop_base_dialog);
        this.content = content;
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, or requesting the feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.userinfo_dialog_error_tips);

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvTips = findViewById(R.id.tv_tips);
        tvContent.setText(content);
        tvTips.setText(tips);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }
}
