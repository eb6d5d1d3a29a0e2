/*
 * Shows the detail page opened from AccountSafeActivity's ll_unreg row. It only supplies its
 * layout, and its setup, click handling and presenter hook do nothing.
 */
package com.miroza.userinfo.business.unreg;

import android.os.Bundle;
import android.view.View;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.R;

public class AccountUnRegDetailActivity extends YRBaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_unregdetail;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This only delegates to the base class and adds no behavior.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
