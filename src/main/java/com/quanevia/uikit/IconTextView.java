/*
 * Builds a horizontal, centred row in code: a 12dp square icon, then an 11sp single-line white
 * label 3dp to its right. The two setters change the icon and the text after construction.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 左边图标右边文字的小标签（如“直播中”“视频”“语音”按钮）。
 */
public class IconTextView extends LinearLayout {

    private ImageView iconView;
    private TextView textView;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int iconSize = dp(12);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(0xFFFFFFFF);
        textView.setSingleLine(true);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(3);
        addView(textView, textParams);
    }

    /**
     * Scales dp by the display density and truncates; for example, 3dp at density 2.75 is 8.25,
     * which becomes 8px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setIconResId(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    public void setTextMsg(CharSequence text) {
        textView.setText(text);
    }
}
