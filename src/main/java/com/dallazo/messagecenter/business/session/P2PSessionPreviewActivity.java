/*
 * Opens a one-to-one chat for the account given in the launch intent and then closes itself at
 * once, so the activity only acts as a launcher, with no layout and no presenter.
 */
package com.dallazo.messagecenter.business.session;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.session.SessionHelper;

/**
 * 功能描述: <br>
 * <p>
 * 根据传入的账号打开单聊会话，随后关闭自身
 */
public class P2PSessionPreviewActivity extends YRBaseActivity {

    public static final String EXTRA_KEY_ACCOUNT = StringHelper.decode("");

    private String mUserIMId;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mUserIMId = getIntent().getStringExtra(EXTRA_KEY_ACCOUNT);
        // A null or empty account starts no session; in both branches the activity ends, because
        // finish() also runs after the if-else.
        if (TextUtils.isEmpty(mUserIMId)) {
            finish();
        } else {
            SessionHelper.startP2PSession(mContext, mUserIMId);
        }
        finish();
    }
}
