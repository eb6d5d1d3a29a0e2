/*
 * Countdown that locks an SMS-code button while it runs. Each tick makes the button unclickable
 * and shows the remaining whole seconds in a fixed colour. Finishing makes the button clickable
 * again with new text and colour.
 */
package com.miroza.userinfo.business.phonebind;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

import com.pelvirix.StringHelper;

public class SmsCodeTimer extends CountDownTimer {

    private Button button;

    public SmsCodeTimer(Button button, long millInFutures, long countDownInterval) {
        super(millInFutures, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText(StringHelper.decode(""));
        int color = Color.parseColor(StringHelper.decode(""));
        button.setTextColor(color);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division drops the fraction: with 45800 ms left the button shows 45 followed by
        // the decoded text.
        button.setText(millisUntilFinished / 1000 + StringHelper.decode(""));
        button.setTextColor(Color.parseColor(StringHelper.decode("")));
    }

}
