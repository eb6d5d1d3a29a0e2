/*
 * Builds four single-digit EditTexts in a row, each weighted to an equal width, and coordinates
 * them through one shared array. Each box's text watcher moves focus forward after a digit and
 * then checks whether all four boxes are filled. Clearing a box reports onInputClear once every
 * box is empty. The key listener handles backspace on an already empty box by stepping back and
 * clearing the previous box, so repeated deletes walk leftwards.
 */
package com.miroza.userinfo.business.youngpeople;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 青少年模式的密码输入框：一排 4 个单字符的数字格，输满 4 位回调 onComplete，
 * 删到全空回调 onInputClear。输入一位自动跳到下一格，空格里按删除退回上一格。
 */
public class VerificationCodeInputView extends LinearLayout {

    private static final int CODE_LENGTH = 4;

    public interface OnInputListener {
        void onComplete(String content);

        void onInputClear();
    }

    /**
     * Indexed from left to right; each box's listeners capture their index and reach neighbouring
     * boxes through this array, so all four boxes exist before any callback can fire.
     */
    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // LengthFilter(1) keeps each box to one character, so a longer paste is cut to its
            // first character.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filling the last box does not move focus, but checkComplete runs on every
                    // entry, so changing any digit while all four boxes are full fires onComplete
                    // again.
                    if (s.length() > 0) {
                        if (index < CODE_LENGTH - 1) {
                            boxes[index + 1].requestFocus();
                        }
                        checkComplete();
                    } else if (isAllEmpty() && onInputListener != null) {
                        onInputListener.onInputClear();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Backspace on an empty box other than the first jumps back and clears the
                    // previous digit; that box's watcher then sees empty text and reports
                    // onInputClear if no digit is left.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].requestFocus();
                        boxes[index - 1].setText("");
                        // Consuming the event stops the empty box from handling the same backspace
                        // itself.
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
            // A width of 0 with weight 1 gives every box an equal share of the row.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private boolean isAllEmpty() {
        for (EditText box : boxes) {
            if (box.length() > 0) return false;
        }
        return true;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // Any empty box ends the check, so onComplete only ever receives a full four-digit
            // code such as "1234".
            if (box.length() == 0) return;
            code.append(box.getText());
        }
        if (onInputListener != null) {
            onInputListener.onComplete(code.toString());
        }
    }
}
