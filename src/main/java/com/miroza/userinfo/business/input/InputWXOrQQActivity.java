/*
 * Lets the user enter one text value and submit it in one of two modes chosen by an integer type,
 * 1 or 2. The type selects the title, the default hint and which UserInfoApi request carries the
 * value; a hint passed in the intent replaces the default hint. The hint and type are kept across
 * recreation through the saved-state bundle. On success the server message is shown, a settings
 * refresh event is posted and the screen closes.
 */
package com.miroza.userinfo.business.input;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.SettingRefreshPoster;
import com.miroza.userinfo.api.UserInfoApi;

/**
 * @Desc: 输入微信号或qq号
 */
public class InputWXOrQQActivity extends YRBaseActivity {

    private String hint;
    private int type;
    /**
     * These keys serve both as intent extra names and as saved-state bundle keys.
     */
    public static final String EXTRA_HINT = com.pelvirix.StringHelper.decode("");
    public static final String EXTRA_TYPE = com.pelvirix.StringHelper.decode("");
    private EditText numberEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_input_wx_or_qq;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        hint = getIntent().getStringExtra(EXTRA_HINT);
        // A missing type defaults to 1, and any value other than 1 or 2 is forced to 1.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        if (1 != type && 2 != type) {
            type = 1;
        }
        // A restored state overrides the intent values; the saved type was already coerced to 1 or
        // 2 before being saved.
        if (savedInstanceState != null) {
            hint = savedInstanceState.getString(EXTRA_HINT);
            type = savedInstanceState.getInt(EXTRA_TYPE);
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_HINT, hint);
        outState.putInt(EXTRA_TYPE, type);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        TopBarView topBarView = findViewById(R.id.top_bar_view);
        numberEdit = findViewById(R.id.et_number);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        if (1 == type) {
            topBarView.setTitle(com.pelvirix.StringHelper.decode(""));
            // An empty or absent hint falls back to the decoded default for the chosen type.
            if (TextUtils.isEmpty(hint)) {
                numberEdit.setHint(com.pelvirix.StringHelper.decode(""));
            } else {
                numberEdit.setHint(hint);
            }
        } else {
            topBarView.setTitle(com.pelvirix.StringHelper.decode(""));
            if (TextUtils.isEmpty(hint)) {
                numberEdit.setHint(com.pelvirix.StringHelper.decode(""));
            } else {
                numberEdit.setHint(hint);
            }
        }
    }

    private void submit() {
        String content = numberEdit.getText().toString();
        // Empty input is rejected before any request or loading view.
        if (TextUtils.isEmpty(content)) {
            toastMessage(com.pelvirix.StringHelper.decode(""));
            return;
        }
        showLoadingView();
        // One subscriber serves both request types, so loading, the success toast, the refresh
        // event and finish behave the same in either mode. On failure it only hides loading and
        // leaves the screen open.
        CommObservableSubscriber<BaseNewRespBean> subscriber = new CommObservableSubscriber<BaseNewRespBean>(this) {
            @Override
            public void handleException(Throwable exception, String code, String msg) {
                hideLoadingView();
            }

            @Override
            public void handleResult(BaseNewRespBean resultInfo) {
                hideLoadingView();
                toastMessage(resultInfo.getMessage());
                SettingRefreshPoster.postRefreshSettingEvent();
                finish();
            }
        };
        // Type 1 sends through sendTextRequest and type 2 through sendAlternateTextRequest. Both
        // responses pass through RxUtil.handleResponseMessage before reaching the subscriber.
        if (1 == type) {
            UserInfoApi.sendTextRequest(content)
                    .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                    .subscribeWith(subscriber);
        } else {
            UserInfoApi.sendAlternateTextRequest(content)
                    .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                    .subscribeWith(subscriber);
        }
    }
}
