/*
 * Bottom-anchored text input dialog that opens with the soft keyboard showing, checks the entered
 * text when the keyboard's send or done action fires, and hands it to an OnTextSendListener.
 * Construction runs init, which wires the editor, layout-change and key listeners, and then
 * setLayout, which sizes the window. show refuses to open and shows BindPhonePop instead when no
 * second phone number is stored for the user. Every close goes through the overridden dismiss,
 * which resets the keyboard-height tracking in mLastDiff and forwards a dismiss callback to the
 * listener.
 */
package com.mivatia.base.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.pelvirix.StringHelper;
import com.mivatia.base.R;
import com.pelvora.usermanager.UserInfoManager;

public class InputTextMsgDialog extends AppCompatDialog {


    private EditText messageTextView;
    private InputMethodManager imm;
    private Context mContext;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Height of screen hidden below the visible frame at the previous layout pass; 0 means no
     * keyboard was up.
     */
    private int mLastDiff = 0;
    /**
     * Longest message accepted: text of exactly this length is sent, while one character more is
     * refused with a toast.
     */
    private int maxNumber = 100;
    private String tips;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
        setLayout();
    }

    /**
     * Stores tips before init runs so init can apply it as the hint; the two-argument constructor
     * leaves tips null and keeps the layout's own hint.
     */
    public InputTextMsgDialog(Context context, int theme, String tips) {
        super(context, theme);
        mContext = context;
        this.tips = tips;
        init();
        setLayout();
    }


    private void init() {
        setContentView(R.layout.base_dialog_input_text_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        if (!TextUtils.isEmpty(tips)) {
            messageTextView.setHint(tips);
        }
        LinearLayout rootview = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        messageTextView.requestFocus();
        // Kept so the keyboard can be hidden before the text is handed over.
        imm = (InputMethodManager) mContext.getSystemService(StringHelper.decode(""));
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send and done actions submit the text, the none action closes the dialog,
                // and any other action returns false so default handling runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NONE:
                        InputTextMsgDialog.this.dismiss();
                        return false;
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_DONE:
                        // Over-long text keeps the dialog open, and returning true keeps the
                        // keyboard up for editing.
                        if (messageTextView.getText().length() > maxNumber) {
                            Toast.makeText(InputTextMsgDialog.this.mContext,
                                    StringHelper.decode(""),
                                    Toast.LENGTH_LONG).show();
                            return true;
                        }
                        if (messageTextView.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(
                                    messageTextView.getWindowToken(), 0);
                            // Dismissing comes before onTextSend, so the listener's dismiss
                            // callback fires first; the text is still readable here because only
                            // show clears it.
                            dismiss();
                            if (null != mOnTextSendListener) {
                                mOnTextSendListener.onTextSend(
                                        messageTextView.getText().toString());
                            }
                        } else {
                            // Empty text is refused with a toast and the dialog stays open.
                            Toast.makeText(InputTextMsgDialog.this.mContext,
                                    StringHelper.decode(""),
                                    Toast.LENGTH_LONG).show();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        rootview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(r);

                int screenHeight = getWindow()
                        .getDecorView().getRootView().getHeight();
                // A 2000 px screen whose visible frame ends at 1200 gives 800 while the keyboard
                // is up; once the frame returns to 2000 this gives 0, and with mLastDiff at 800
                // the dialog dismisses.
                int diff = screenHeight - r.bottom;
                // Dismiss once the soft keyboard has been closed
                if (diff <= 0 && mLastDiff > 0) {
                    InputTextMsgDialog.this.dismiss();
                }
                mLastDiff = diff;
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 limits this to the first back event; returning false still
                // lets the dialog run its own cancel handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    InputTextMsgDialog.this.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Gets the submitted text and is told of every dismissal: after sending, on the back key, when
     * the keyboard closes, or on any other dismiss call.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);
        void dismiss();
    }

    /**
     * Anchors the window to the bottom at full width and content height, and asks for the soft
     * keyboard to be visible when the window takes focus.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this reset, a leftover positive value would close the next showing on its first
        // layout pass, before the keyboard has come up.
        mLastDiff = 0;
        if (null != mOnTextSendListener) {
            mOnTextSendListener.dismiss();
        }
    }


    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    @SuppressLint("")
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    public void show() {
        // Opening depends on a stored second phone number; without one the bind-phone popup shows
        // instead and this dialog stays closed.
        String phone2 = UserInfoManager.getInstance(getContext()).getPhoneNumber2();
        if (TextUtils.isEmpty(phone2)) {
            BindPhonePop bindPhonePop = new BindPhonePop(getContext());
            bindPhonePop.show();
            return;
        }
        if (null != messageTextView) {
            // Clears text left over from a previous showing.
            messageTextView.setText("");
        }
        super.show();

    }


}
