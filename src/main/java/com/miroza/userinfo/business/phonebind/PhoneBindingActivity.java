/*
 * Screen where the user enters a phone number, requests an SMS code and then binds the number with
 * that code. Clicks on the two buttons are checked locally with isValidPhone and an empty-code
 * test before sendSmsCode or bindPhone call UserInfoApi. Each request shows the loading view and
 * hides it on either outcome. A successful code request starts a SmsCodeTimer on the code button.
 * A successful bind writes the number into the locally stored UserInfo and closes the activity. An
 * extra string read from the intent is kept across recreation through the saved instance state.
 */
package com.miroza.userinfo.business.phonebind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.EmptyBean;

public class PhoneBindingActivity  extends   YRBaseActivity implements View.OnClickListener{

    private EditText phoneNumberInput;
    private EditText smsCodeInput;
    private Button getSmsButton;
    private ImageView bindButton;

    /**
     * Created anew on each successful code request and cancelled in onDestroy.
     */
    private SmsCodeTimer countDownTimer;

    /**
     * Value read from the intent under EXTRA_KEY, or from the saved state when the activity is
     * recreated.
     */
    private String extraData;
    public static final String EXTRA_KEY = StringHelper.decode("");

    /**
     * Null or empty input returns false before matches runs, so a null never reaches
     * String.matches; otherwise the whole string must match the pattern from StringHelper.decode.
     */
    public static boolean isValidPhone(String phone) {
        String pattern =StringHelper.decode("");
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        return phone.matches(pattern);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_phone_binding;
    }

    /**
     * phone is final because the success callback writes it into the stored user info.
     */
    private void bindPhone(final String phone, String smsCode) {
        showLoadingView();
        UserInfoApi.sendEmptyPairRequest(phone, smsCode)
                .map(RxUtil.<EmptyBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<EmptyBean>(this) {

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        hideLoadingView();
                    }

                    @Override
                    public void handleResult(EmptyBean result) {
                        hideLoadingView();
                        toastMessage(result.getMessage());
                        // 更新user_info里的phoneNumber
                        UserInfo info = UserInfoManager.getInstance(PhoneBindingActivity.this).getUserInfo();
                        info.setPhoneNumber(phone);
                        UserInfoManager.getInstance(PhoneBindingActivity.this).saveUserInfo(info);
                        PhoneBindingActivity.this.finish();
                    }
                });
    }

    private void sendSmsCode(String phone) {
        showLoadingView();
        UserInfoApi.getEmptyResult(phone)
                .map(RxUtil.<EmptyBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<EmptyBean>(this) {

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        hideLoadingView();
                    }

                    @Override
                    public void handleResult(EmptyBean result) {
                        hideLoadingView();
                        toastMessage(result.getMessage());
                        // Runs 60 * 1000 = 60000 ms with a tick every 1000 ms, locking the code
                        // button until onFinish; this reference replaces any earlier timer.
                        countDownTimer = new SmsCodeTimer(getSmsButton, 60 * 1000,
                                1000);
                        countDownTimer.start();
                    }
                });
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; this screen calls UserInfoApi directly from its own methods.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        extraData = getIntent().getStringExtra(EXTRA_KEY);
        // Saved state takes precedence over the intent extra, so the value written in
        // onSaveInstanceState survives recreation.
        if (savedInstanceState != null) {
            extraData = savedInstanceState.getString(EXTRA_KEY);
        }
        initView();
    }


    /**
     * Views must be bound here before any click, since sendSmsCode hands getSmsButton to the
     * timer.
     */
    public void initView() {
        phoneNumberInput = (EditText) findViewById(R.id.moblie_num);
        smsCodeInput = (EditText) findViewById(R.id.sms_code);
        getSmsButton = (Button) findViewById(R.id.get_sms);
        bindButton = (ImageView) findViewById(R.id.bind_button);
        bindButton.setOnClickListener(this);
        getSmsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Requesting a code needs only a valid number; invalid input shows a toast and sends
        // nothing.
        if (id == R.id.get_sms) {
            String phone = phoneNumberInput.getText().toString();
            if (isValidPhone(phone)) {
                sendSmsCode(phone);
            } else {
                toastMessage(StringHelper.decode(""));
            }
        } else if (id == R.id.bind_button) {
            String phone = phoneNumberInput.getText().toString();
            String code = smsCodeInput.getText().toString();
            // Binding checks the number first, then only that some code was typed; each failed
            // check toasts and returns without sending a request.
            if (!isValidPhone(phone)) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            bindPhone(phone, code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code request has succeeded; cancelling it stops further onTick
        // and onFinish calls on the button once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_KEY, extraData);
    }
}
