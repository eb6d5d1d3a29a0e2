/*
 * Compound view for the agreement checkbox, with the agreement sentence built from four string
 * resources next to it. Tapping the text toggles the box. The box starts checked.
 */
package com.torrivia.loginmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mjaa.aajm.R;

/**
 * 登录页底部的“同意用户协议和隐私政策”勾选框。默认已勾选，官方包（isOfficeApp）由页面改为未勾选。
 */
public class AgreementView extends LinearLayout {

    private CheckBox agreeBox;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view, so the later findViewById calls look in its children.
        LayoutInflater.from(context).inflate(R.layout.loginmodule_view_agreement, this, true);
        agreeBox = findViewById(R.id.cb_agreement);
        TextView agreementText = findViewById(R.id.tv_agreement);
        agreementText.setText(context.getString(R.string.login_agreement_prefix)
                + context.getString(R.string.login_user_register_agree)
                + context.getString(R.string.login_and)
                + context.getString(R.string.login_privacy_agree));
        // Makes the whole sentence a tap target for the small checkbox.
        agreementText.setOnClickListener(v -> agreeBox.toggle());
        // Default is agreed; a screen that wants it unchecked must call
        // setIfAgreeUserAgreement(false) after inflation.
        agreeBox.setChecked(true);
    }

    /**
     * 是否已同意用户协议和隐私政策
     */
    public boolean isIfAgreeUserAgreement() {
        return agreeBox.isChecked();
    }

    public void setIfAgreeUserAgreement(boolean agree) {
        agreeBox.setChecked(agree);
    }
}
