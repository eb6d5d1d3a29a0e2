/*
 * Lets the user type a remark for another user and submit it. The target uid is read from an
 * intent extra in initEventAndData. Confirm shows a loading view and sends the text through
 * MsgApi.setRemark. On a response it toasts the server message and closes the screen only when the
 * code is 200. A text watcher mirrors the typed length into a counter view. No presenter is used,
 * and the API is called directly.
 */
package com.dallazo.messagecenter.business.secret;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.SimpleTextWatcher;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EditRemarkActivity extends YRBaseActivity {
    private EditText et_content;
    private TextView tv_index;
    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_activity_edit_remark;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The key must match the one SecretListFragment uses when it puts the uid string into the
        // intent. Otherwise uid is null.
        uid = getIntent().getStringExtra(StringHelper.decode(""));

        // The listener is set before et_content is assigned below. This works because the field is
        // read only when tapped, after initEventAndData has returned.
        findViewById(R.id.tv_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                String content = et_content.getText().toString();
                MsgApi.setRemark(uid, content)
                        .subscribe(new Observer<BaseNewRespBean<Void>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseNewRespBean<Void> respBean) {
                                hideLoadingView();
                                if (respBean != null) {
                                    toastMessage(respBean.getMessage());
                                    // Any other code keeps the screen open with the text intact so
                                    // the user can retry. The message is toasted in both cases.
                                    if (respBean.getCode() == 200) {
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the loading view is hidden. The user gets no
                                // message, and the screen stays open.
                                hideLoadingView();
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        et_content = (EditText) findViewById(R.id.et_content);
        tv_index = (TextView) findViewById(R.id.tv_index);
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Shows the current character count followed by a decoded suffix. For example,
                // typing "abc" shows 3 then the suffix.
                tv_index.setText(text.length() + StringHelper.decode(""));
            }
        });
    }
}
