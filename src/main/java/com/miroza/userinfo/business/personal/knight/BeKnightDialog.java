/*
 * Shows a confirmation dialog whose tip text combines a count, the app's user unit and a name,
 * with the count and the name drawn in their own colors. newInstance stores both values in the
 * fragment arguments. initEventAndData reads them back, preferring saved state, builds the tip
 * and, once layout has run, wraps it with wrapText and applies the color spans. The close image
 * and the send_message button only dismiss the dialog, while video_talk dismisses it and then
 * calls the listener passed to setOnClickListener. That listener is held only in a field, so the
 * caller sets it after creating the dialog.
 */
package com.miroza.userinfo.business.personal.knight;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.util.AppStringUtil;
import com.miroza.userinfo.R;

public class BeKnightDialog extends YRBaseDialogFragment {
    private static final String ARG_COUNT_KEY = StringHelper.decode("");
    private static final String ARG_NAME_KEY = StringHelper.decode("");

    private TextView tipText;

    /**
     * Both values are kept as strings, and newInstance, onSaveInstanceState and initEventAndData
     * all use the same two keys for them.
     */
    private String count;
    private String name;

    /**
     * Kept only in memory, not in the arguments or the saved state; when it is null, video_talk
     * just dismisses the dialog.
     */
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_dialog_kinght_be_knight;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.count = bundle.getString(ARG_COUNT_KEY);
            this.name = bundle.getString(ARG_NAME_KEY);
        }

        // Saved state is read after the arguments, so a recreated dialog takes the values that
        // onSaveInstanceState wrote.
        if (null != savedInstanceState) {
            this.count = savedInstanceState.getString(ARG_COUNT_KEY);
            this.name = savedInstanceState.getString(ARG_NAME_KEY);
        }

        tipText = mRootView.findViewById(R.id.tip_text);

        // The span offsets below are measured in this string, so they depend on the lengths of the
        // fixed pieces around count and name.
        final String tip  = StringHelper.decode("")+count+AppStringUtil.getInstance().getAppUserUnit()+StringHelper.decode("")+name+StringHelper.decode("");

        tipText.setText(tip);

        // Wrapping needs the view's measured width, which is known only after layout, so the
        // wrapping and spans run in a global layout callback; the listener is never removed, so it
        // runs again on every later layout pass.
        tipText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                SpannableString spannableString = new SpannableString(wrapText(tipText));
                // The count span starts at offset 6 and covers count.length() characters, so for
                // count "12" it covers characters 6 and 7 (end 8, exclusive).
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))),
                        6, count.length()+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The name span starts 9 characters before the end of tip: with a 30-character tip
                // and name "Ann" it covers 21 to 24.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))),
                        tip.length()-9, tip.length()-9+name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipText.setText(spannableString);
            }
        });

        mRootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeKnightDialog.this.dismiss();
            }
        });
        mRootView.findViewById(R.id.send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeKnightDialog.this.dismiss();
            }
        });
        // Only this button reaches the listener, and it dismisses first, so the callback runs
        // after the dialog is closed.
        mRootView.findViewById(R.id.video_talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeKnightDialog.this.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_COUNT_KEY, this.count);
        outState.putSerializable(ARG_NAME_KEY, this.name);
    }

    public void setOnClickListener(OnConfirmListener onClickListener) {
        this.onConfirmListener = onClickListener;
    }

    /**
     * Values go into the arguments bundle, which the fragment manager restores when it recreates
     * the fragment; constructor parameters would not survive that.
     */
    public static BeKnightDialog newInstance(String count, String name) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT_KEY, count);
        args.putString(ARG_NAME_KEY, name);
        BeKnightDialog fragment = new BeKnightDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Breaks the text of the view into lines that fit its inner width, character by character.
     */
    private String wrapText(TextView paramTextView) {
        String str = paramTextView.getText().toString();
        Paint localPaint = paramTextView.getPaint();
        // Inner width available for text; getWidth is 0 before the view is laid out, which is why
        // wrapText is called from the layout callback.
        float f2 = paramTextView.getWidth() - paramTextView.getPaddingLeft() - paramTextView.getPaddingRight();
        // Carriage returns are dropped and each existing line is wrapped on its own, so explicit
        // line breaks are kept.
        String[] tempArray = str.replaceAll("\r", "").split("\n");
        StringBuilder localStringBuilder = new StringBuilder();

        for(String temp: tempArray){
            float lineWidth = localPaint.measureText(temp);
            // A line that already fits is copied unchanged, without measuring each character.
            if(lineWidth <= f2) {
                localStringBuilder.append(temp);
            } else {
                lineWidth = 0F;
                for(int i = 0; i != temp.length(); i++) {
                    char c = temp.charAt(i);
                    lineWidth += localPaint.measureText(String.valueOf(c));
                    if(lineWidth <= f2) {
                        localStringBuilder.append(c);
                    } else {
                        localStringBuilder.append("\n");
                        // Stepping i back makes the character that overflowed be measured again as
                        // the first character of the new line, with the width reset to zero.
                        i--;
                        lineWidth = 0;
                    }
                }
            }
            // Every source line gets a newline, including the last one.
            localStringBuilder.append("\n");
        }

        // Removes the newline added after the last line unless the input itself ended with one;
        // for an empty text the single added newline is removed and the result is empty.
        if(!str.endsWith("\n")) {
            localStringBuilder.deleteCharAt(localStringBuilder.length() - 1);
        }
        return localStringBuilder.toString();
    }
}
