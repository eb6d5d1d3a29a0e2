/*
 * Login screen that checks the user's input locally and then hands each login path to the
 * presenter. The paths are phone number plus SMS code, QQ, WeChat and guest. Every login path
 * first requires the agreement checkbox to be ticked; requesting a code and going back do not. The
 * presenter drives the screen back through the view callbacks, for example to start the 60-second
 * resend countdown on the get-code button. Activity results with request code 11101 are forwarded
 * to the presenter.
 */
package com.torrivia.loginmodule.business.mobilelogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelvirix.StringHelper;
import com.torrivia.loginmodule.BaseLoginActivity;
import com.torrivia.loginmodule.util.CountDownButtonTimer;
import com.torrivia.loginmodule.view.AgreementView;
import com.mjaa.aajm.R;

public class MobileLoginActivity extends BaseLoginActivity<MobileLoginPresenter> implements MobileLoginView, View.OnClickListener {

    public static final String KEY_SHOW_BACK = StringHelper.decode("");
    private static final String LOGIN_CHANNEL = StringHelper.decode("");

    private ImageView backImage;
    private EditText phoneEditText;
    private EditText codeEditText;
    private LinearLayout guestLoginLayout;
    private AgreementView agreementView;
    private CountDownButtonTimer codeCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.loginmodule_activity_mobile_login;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Defaults to true, so the back button is shown unless the caller explicitly passes false.
        boolean showBackBtn = getIntent().getBooleanExtra(KEY_SHOW_BACK, true);
        backImage = findViewById(R.id.back_img);
        if (showBackBtn) {
            backImage = findViewById(R.id.back_img);
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(this);
        } else {
            backImage.setVisibility(View.GONE);
        }
        phoneEditText = findViewById(R.id.phoneNumber);
        ImageView loginBtn = findViewById(R.id.login_bt);
        loginBtn.setOnClickListener(this);

        findViewById(R.id.ll_login_qq).setOnClickListener(this);
        findViewById(R.id.ll_login_guest).setOnClickListener(this);
        findViewById(R.id.ll_login_wechat).setOnClickListener(this);

        codeEditText = findViewById(R.id.input_resist_code);
        guestLoginLayout = findViewById(R.id.ll_login_guest);
        agreementView = findViewById(R.id.agreement_view);

        Button getCodeBtn = findViewById(R.id.get_code_bt);
        getCodeBtn.setOnClickListener(this);
        // Counts down 60 seconds in 1-second ticks on the get-code button. startCountDown skips
        // the timer while this field is null, so the timer must be built before the presenter call
        // below for a countdown started there to run.
        codeCountDownTimer = new CountDownButtonTimer(getCodeBtn, 60 * 1000L, 1000L);

        mPresenter.startCountDown();
    }

    @Override
    public void startCountDown() {
        // Guards against a callback arriving before initEventAndData has created the timer.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.start();
        }
    }

    @Override
    public void resetAgreement() {
        // Unticks the agreement checkbox, so every login path is blocked again until the user
        // re-accepts.
        agreementView.setIfAgreeUserAgreement(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11101 reaches the presenter; any other result is handled by the
        // superclass alone.
        if (requestCode == 11101) {
            mPresenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each login branch returns early when the agreement
        // is not accepted.
        int i = view.getId();
        if (i == R.id.back_img) {
            finish();
        } else if (i == R.id.get_code_bt) {
            String phone = phoneEditText.getText().toString();
            if (isValidPhone(phone)) {
                mPresenter.sendVerificationCode(phone);
            } else {
                Toast.makeText(this, mContext.getString(R.string.login_mobile_format_error),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (i == R.id.login_bt) {
            // The agreement check runs before field validation, so an unticked box hides any phone
            // or code format error.
            if (!agreementView.isIfAgreeUserAgreement()) {
                toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                return;
            }
            String phone = phoneEditText.getText().toString();
            String code = codeEditText.getText().toString();
            // The phone is checked before the code, and only the first failing check shows a
            // toast.
            if (!isValidPhone(phone)) {
                Toast.makeText(this, mContext.getString(R.string.login_mobile_format_error),
                        Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, mContext.getString(R.string.login_code_can_not_empty),
                        Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.loginWithPhone(phone, code, "", "", LOGIN_CHANNEL);
            }

        } else if (i == R.id.ll_login_guest) {
            if (!agreementView.isIfAgreeUserAgreement()) {
                toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                return;
            }
            mPresenter.guestLogin();

        } else if (i == R.id.ll_login_qq) {
            if (!agreementView.isIfAgreeUserAgreement()) {
                toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                return;
            }
            mPresenter.loginWithQq();

        } else if (i == R.id.ll_login_wechat) {
            if (!agreementView.isIfAgreeUserAgreement()) {
                toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                return;
            }
            mPresenter.loginWithWechat();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking against the destroyed button.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
    }

    @Override
    protected MobileLoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    /**
     * Static so it can be called without an activity instance. Null or empty input returns false
     * before the regex runs, and String.matches requires the whole string to match the pattern.
     */
    public static boolean isValidPhone(String phoneNum) {
        String pattern = StringHelper.decode("");
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        return phoneNum.matches(pattern);
    }

    @Override
    public void hideGuestLayout() {
        // Removes the guest login entry entirely; GONE also releases its layout space.
        guestLoginLayout.setVisibility(View.GONE);
    }
}
