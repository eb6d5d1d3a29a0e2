/*
 * Builds the same dialog as AuthenSuccessDialog, from the same style and layout. The constructor
 * stores the title and message, onCreate puts them in tv_title and tv_content, and a tap on
 * iv_bind dismisses it.
 */
package com.miroza.userinfo.business.authentication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.miroza.userinfo.R;

public class AuthenSuccessDialogAlt extends Dialog {
    private String content;
    private String title;
    public AuthenSuccessDialogAlt(Context context, String title, String content) {
        super(context, R.style.pop_base_dialog);
        this.title = title;
        this.content = content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do nothing here, but the back key still cancels.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.userinfo_dialog_authen_type_success);

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvContent.setText(content);
        tvTitle.setText(title);
        findViewById(R.id.iv_bind).setOnClickListener(v -> {
            dismiss();
        });
    }
}
