/*
 * Modal dialog with a personal-information notice, two buttons and two inline links. The
 * constructor inflates the layout and wires cancel and agree to an optional listener. It also
 * builds the notice text from app strings, with clickable spans that open agreement pages on the
 * H5 server. Callers attach the listener with setListener after construction.
 */
package com.torrivia.loginmodule.util;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.util.RouterUtil;
import com.mjaa.aajm.R;

import org.jetbrains.annotations.NotNull;

/**
 * 个人信息保护指引提示
 */
public class PersonalInfoDialog extends Dialog {

    /**
     * Null until setListener is called; both buttons still close the dialog without it.
     */
    private PersonalInfoListener listener;
    private final static String url = StringHelper.decode("");
    private final static String privacy = StringHelper.decode("");

    /**
     * The window feature is requested before setContentView because Android rejects feature
     * requests once content is set.
     */
    public PersonalInfoDialog(@NotNull final Context context) {
        super(context, R.style.pop_base_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps don't close the dialog, so it is closed through the buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loginmodule_dialog_personal_info_protection);

        TextView tv_info = findViewById(R.id.tv_info);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_agree = findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener runs before dismissal, and only these two handlers ever call it.
                PersonalInfoDialog.this.dismiss();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                PersonalInfoDialog.this.dismiss();
            }
        });

        // Text order: title part 1, the user-agreement link, the "and" string, the privacy link,
        // then title part 2.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(YRBaseBizAppLike.getInstance().getAppString(R.string.login_personal_title_1));
        String userAgreeText = context.getString(R.string.login_user_register_agree);
        SpannableString spanUser = new SpannableString(userAgreeText);
        spanUser.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                // The URL is built at click time, so it uses whatever H5 server value is current
                // when tapped.
                String yrWebUrl = YRBaseBizAppLike.getInstance().getH5Server() + url;
                RouterUtil.clickMenuLink(context, yrWebUrl);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(context.getResources().getColor(R.color.login_main_color));
                // The link keeps the main color but has no underline or shadow.
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, 0, userAgreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(spanUser);
        ssb.append(context.getString(R.string.login_and));
        String privacyAgreeText = context.getString(R.string.login_privacy_agree);
        SpannableString spanPrivacy = new SpannableString(privacyAgreeText);
        spanPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                String yrWebUrl = YRBaseBizAppLike.getInstance().getH5Server() + privacy;
                RouterUtil.clickMenuLink(context, yrWebUrl);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(context.getResources().getColor(R.color.login_main_color));
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, 0, privacyAgreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(spanPrivacy);
        ssb.append(YRBaseBizAppLike.getInstance().getAppString(R.string.login_personal_title_2));
        // LinkMovementMethod is needed for ClickableSpan taps to register; without it the links
        // render but do nothing.
        tv_info.setMovementMethod(LinkMovementMethod.getInstance());
        tv_info.setText(ssb);
    }

    public void setListener(PersonalInfoListener personalInfoListener) {
        listener = personalInfoListener;
    }

    public interface PersonalInfoListener {
        void onCancel();

        void onAgree();

    }
}
