/*
 * Turns a Button into a countdown. While it ticks, the button can't be clicked and shows the whole
 * seconds left. When it finishes, the button is clickable again and shows fixed text and color.
 */
package com.torrivia.loginmodule.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

import com.pelvirix.StringHelper;

/**
 * Button 倒计时
 */
public class CountDownButtonTimer extends CountDownTimer {
    private final static String tickColor = StringHelper.decode("");
    private final static String finishColor = StringHelper.decode("");
    private final static String finishText = StringHelper.decode("");
    private Button button;


    public CountDownButtonTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        // Restores the clicks that onTick turned off.
        button.setClickable(true);
        button.setText(finishText);
        button.setTextColor(Color.parseColor(finishColor));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long countTime) {
        button.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows 59.
        button.setText(countTime / 1000 + StringHelper.decode(""));
        button.setTextColor(Color.parseColor(tickColor));
    }
}
