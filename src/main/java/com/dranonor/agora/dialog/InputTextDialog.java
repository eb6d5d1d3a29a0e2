/*
 * Bottom-anchored chat input dialog that sends typed text, either as a room message or addressed
 * to one @-mentioned user, through a SendListener. It can also attach an optional trumpet chosen
 * from a popup list, which is fetched per room and shown with its count in the input hint. Opening
 * is driven by show(), which resets or pre-fills the text. Closing is funnelled through dismiss()
 * on back key, keyboard hide, or an IME "none" action; dismiss() tears down the popup, the pending
 * request and the keyboard state together.
 */
package com.dranonor.agora.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.SendMsgBean;
import com.dranonor.agora.bean.TrumpetBean;
import com.dranonor.agora.dialog.trumpet.TrumpetPopupWindow;
import com.pelvirix.StringHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.KeyboardUtils;
import com.evdedex.tool.ToastUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 文本弹框，用于输入文字和显示当前输入的文字
 */
public class InputTextDialog extends AppCompatDialog {
    private String roomId;
    /**
     * Handle of the single in-flight trumpet list request; a new fetch or dismiss() disposes it
     * first.
     */
    private Disposable requestDisposable;
    /**
     * Non-null only while the trumpet popup is showing; its dismiss listener sets it back to null.
     */
    private TrumpetPopupWindow trumpetPopup;
    /**
     * Stays null until the first successful fetch, after which it always starts with a placeholder
     * entry at index 0.
     */
    private List<TrumpetBean> trumpetList;
    /**
     * Null until the user picks from the popup; the placeholder entry means no trumpet is
     * attached.
     */
    private TrumpetBean selectedTrumpet = null;
    private ImageView trumpetIcon;
    private String hintText;
    private Context context;
    //输入框控件
    private EditText inputEdit;
    private Button sendButton;
    //监听器
    private SendListener sendListener;
    //软键盘的高度
    private int keyboardHeight = 0;
    //限制输入的最大字符数
    private int maxLength = 100;

    private String atUserName;
    private String userId;

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setAtUserName(String atUserName){
        this.atUserName = atUserName;
    }

    //发送消息和弹框消失的监听器
    public interface SendListener {
        void sendMessage(InputTextDialog dialog, SendMsgBean msg);
        void sendToUser(InputTextDialog dialog, SendMsgBean msg);
        void dismiss();
    }

    /**
     * Views are found and listeners attached during construction, so roomId, atUserName and the
     * listener can only be set afterwards and are read later in show(), the fetch and
     * sendMessage().
     */
    public InputTextDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.agora_dialog_input_text_msg);

        trumpetIcon = findViewById(R.id.iv_trumpet);
        inputEdit = findViewById(R.id.et_input_message);
        sendButton = findViewById(R.id.btn_send_msg);

        if (!TextUtils.isEmpty(hintText)) {
            inputEdit.setHint(hintText);
        }

        final LinearLayout inputLayout = findViewById(R.id.rl_inputdlg_view);
        //获得焦点
        inputEdit.requestFocus();

        //发送按钮点击的监听器
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        trumpetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a popup is already open so that popups are not stacked; if
                // the list was never fetched, it is loaded first and the popup opens only after a
                // non-empty result.
                if(trumpetPopup != null){
                    return;
                }
                if(trumpetList == null) {
                    updateCurrentSelectTrumpetData(new SuccessCallback() {
                        @Override
                        public void onSuccess() {
                            showTrumpetPopup();
                        }
                    });
                } else {
                    showTrumpetPopup();
                }

            }
        });

        //软键盘“完成”的监听器
        inputEdit.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        //点击完成或发送，应该发送文字
                        if (actionId == EditorInfo.IME_ACTION_DONE
                                || actionId == EditorInfo.IME_ACTION_SEND) {
                            // Consuming the event keeps the IME from also running its default
                            // action.
                            sendMessage();
                            return true;
                        } else if (actionId == EditorInfo.IME_ACTION_NONE) {
                            dismiss();
                        }
                        // A NONE action dismisses the dialog but still returns false, so the event
                        // is not consumed.
                        return false;
                    }
                });

        //监听文本变化
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The @ text is treated as atUserName.length()+1 characters, the same length
                // sendMessage strips; for "Bob" any text under 4 characters counts as a damaged
                // mention and clears @ mode. The nested setText("") re-enters this watcher with
                // atUserName already empty, so it does not loop.
                final String message = s.toString();
                //@用户名被删掉一部分时，清空输入框
                if(!TextUtils.isEmpty(atUserName) && message.length() < atUserName.length() +1){
                    atUserName = "";
                    inputEdit.setText("");
                }
            }
        });

        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        //监听软件盘的打开和关闭的监听器
        inputLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Keyboard height is the root view height minus the bottom of the visible frame;
                // for example, 2000 - 1200 = 800 while it is open, and 2000 - 2000 = 0 once it
                // hides. The drop from a positive value to zero or below dismisses the dialog.
                Rect r = new Rect();
                //获取当前窗体显示的区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取根布局的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算出键盘的高度
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 0 && keyboardHeight > 0) {
                    //此处为键盘关闭或者隐藏时触发
                    dismiss();
                }
                keyboardHeight = heightDifference;
            }
        });

        //设置按下返回键的监听器
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first press dismisses, not repeats; returning false still lets the
                // default back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });

    }

    /**
     * 设置弹框的位置、大小和软键盘方式
     */
    private void setLayout() {
        //设置Dialog显示在底部
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //宽度设置成屏幕宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度不限
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);
        //弹出时显示软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        // Both the field and the activity window are told to hide input; the cast requires the
        // constructor context to be an Activity.
        KeyboardUtils.hideSoftInput(inputEdit);
        KeyboardUtils.hideSoftInput((Activity) context);
        if(trumpetPopup != null) {
            trumpetPopup.dismiss();
        }

        if(requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        // Reset so the next show does not treat the first layout pass as a keyboard close.
        keyboardHeight = 0;
        if (sendListener != null) {
            sendListener.dismiss();
        }
        // Listener runs before the window is dismissed.
        super.dismiss();
    }

    public void setOnTextSendListener(SendListener Listener) {
        this.sendListener = Listener;
    }

    @Override
    public void show() {
        //检查是否需要为输入框回填数据
        if(TextUtils.isEmpty(atUserName)) { //如果不是@用户
            inputEdit.setText("");
            // In plain mode, text is cleared; when a real trumpet (not the placeholder) is
            // selected, the list is refetched and the entry is matched by id, so the hint shows
            // the current count instead of a stale one.
            if(selectedTrumpet != null && !StringHelper.decode("").equals(selectedTrumpet.getName())) {
                updateCurrentSelectTrumpetData(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        for(TrumpetBean bean : trumpetList) {
                            if(selectedTrumpet.getId() == bean.getId()) {
                                selectedTrumpet = bean;
                                int num = selectedTrumpet.getNum();
                                inputEdit.setHint(StringHelper.decode("")
                                        + selectedTrumpet.getName() + StringHelper.decode("") + num);
                                break;
                            }
                        }

                    }
                });
            }
        } else {    //@用户时
            // In @ mode, the field is pre-filled with the prefix plus the name and the cursor is
            // moved to the end so typing continues after the mention.
            inputEdit.setText(StringHelper.decode("") + atUserName);
            inputEdit.setSelection(inputEdit.getText().length());
        }

        super.show();
    }

    /**
     * Fetches the trumpet list for roomId, cancelling any earlier request so only the latest
     * result updates trumpetList.
     */
    public void updateCurrentSelectTrumpetData(final SuccessCallback callback) {
        if(requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        Observable<List<TrumpetBean>> ob = LiveRequests.getTrumpetList(this.roomId)
                .map(RxUtil.handleResponseEx());
        // Error toasts are suppressed and handleException is empty, so a failed fetch leaves the
        // old list and never calls the callback.
        CommObservableSubscriber<List<TrumpetBean>> disposable = new CommObservableSubscriber<List<TrumpetBean>>(null) {
            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleResult(List<TrumpetBean> data) {
                trumpetList = data;

                // A null or empty result is stored as-is and the callback is skipped, so the popup
                // is not opened with nothing to choose.
                if(trumpetList == null || trumpetList.isEmpty()) {
                    return;
                }
                // Placeholder entry whose name is the decoded constant; onSelect and show compare
                // names against the same constant to recognise the "no trumpet" choice.
                final TrumpetBean bean = new TrumpetBean();
                bean.setName(StringHelper.decode(""));
                trumpetList.add(0, bean);
                callback.onSuccess();
            }

            @Override
            public void handleException(Throwable e, String errCode, String errMessage) {

            }
        };
        ob.subscribe(disposable);
        // The cast relies on CommObservableSubscriber being a Disposable.
        requestDisposable = (Disposable) disposable;
    }

    /**
     * 弹出喇叭选择面板
     */
    private void showTrumpetPopup() {
        trumpetPopup = new TrumpetPopupWindow(context,trumpetList);
        //设置弹窗消失监听器
        trumpetPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                trumpetPopup = null;
            }
        });

        trumpetPopup.setOnItemClickListener(new TrumpetPopupWindow.TrumpetSelectListener() {
            @Override
            public void onSelect(TrumpetBean bean) {
                selectedTrumpet = bean;
                // Choosing the placeholder restores the default icon and hint; any other choice
                // loads its image and puts its name and remaining count in the hint.
                if(StringHelper.decode("").equals(bean.getName())) {
                    ImageLoader.loadResource(context
                            , R.mipmap.agora_ic_trumpet_normal
                            , trumpetIcon);
                    inputEdit.setHint(StringHelper.decode(""));
                } else {
                    ImageLoader.loadWithPlaceholder(context, bean.getImg_url(), trumpetIcon);
                    final String hintText = StringHelper.decode("") + bean.getName() + StringHelper.decode("") + bean.getNum();
                    inputEdit.setHint(hintText);
                }
                // Closing the popup also runs its dismiss listener, which clears trumpetPopup so
                // the icon can open a new one.
                trumpetPopup.dismiss();
            }

        });

        //计算偏移量
        int offsetX = DensityUtil.dp2px(context , 6.0F);
        // Negative vertical offset lifts the popup above the icon, sized from the entry count; 3
        // entries (placeholder included) give 66 + 3*36 = 174dp upward.
        int offsetY = - DensityUtil.dp2px(context , 66 + trumpetList.size() * 36);
        trumpetPopup.showAsDropDown(trumpetIcon,offsetX,offsetY);
    }

    /**
     * 发送输入框中的消息
     */
    private void sendMessage() {
        // Over-length text is rejected with a toast before any other check; empty text gets a
        // different toast, and with no listener nothing is sent.
        if (inputEdit.getText().length() > maxLength) {
            ToastUtils.showToast(context, StringHelper.decode(""));
            return;
        }
        if (inputEdit.getText().length() > 0) {
            if (null != sendListener) {
                SendMsgBean msg = new SendMsgBean();
                msg.setTrumpetBean(selectedTrumpet);
                if(TextUtils.isEmpty(atUserName)){
                    msg.setSendMsg(inputEdit.getText().toString());
                    sendListener.sendMessage(InputTextDialog.this, msg);
                } else {
                    //输入框开头是@用户名，发送时要去掉
                    msg.setSendMsg(inputEdit.getText().toString().substring(atUserName.length()+1));
                    msg.setUserId(userId);
                    msg.setUserName(atUserName);
                    sendListener.sendToUser(InputTextDialog.this, msg);
                }

            }
        } else {
            ToastUtils.showToast(context, StringHelper.decode(""));
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Called only after a fetch returns a non-empty list, always after the placeholder has been
     * inserted.
     */
    private interface SuccessCallback {
        void onSuccess();
    }
}
