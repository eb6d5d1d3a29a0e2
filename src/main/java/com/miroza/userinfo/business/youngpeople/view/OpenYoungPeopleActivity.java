/*
 * Entry screen for the young-people mode: one button asks the server for the stored young-people
 * password info and then routes to the password page. A successful lookup opens the page in mode
 * 3, where the user types the existing code. Any failure opens it in mode 1 to create a password,
 * and the error message is reported. A loading view covers the request and is hidden in both
 * outcomes, and the subscriber's toast flags are switched off.
 */
package com.miroza.userinfo.business.youngpeople.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.ErrorReporter;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetYoungPasswordRespBean;

public class OpenYoungPeopleActivity extends YRBaseActivity implements View.OnClickListener{
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; the screen calls UserInfoApi directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_open_youngpeople;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        findViewById(R.id.goto_youngpeople_password).setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    public void openYoungPeople() {
        showLoadingView();
        // handleResponseEx maps the raw response, so a failing response arrives in handleException
        // rather than handleResult.
        UserInfoApi.getYoungPasswordInfo()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetYoungPasswordRespBean>(this) {

                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        hideLoadingView();
                        // Every failure, including network errors, leads to mode 1 (create
                        // password) with an empty carried code.
                        NavigationHelper2.openYoungPeoplePasswordPage(mContext, 1,"");
                        ErrorReporter.report(e.getMessage());
                    }

                    @Override
                    public void handleResult(GetYoungPasswordRespBean bean) {
                        // The returned bean itself is not read; success alone selects mode 3.
                        hideLoadingView();
                        //1创建密码  2重复密码  3校验码输入  4校验输入登录
                        NavigationHelper2.openYoungPeoplePasswordPage(mContext, 3,"");
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        // Both toast flags return false, so handleException is the only reaction
                        // to an error.
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only this button is registered with this listener.
        if (i == R.id.goto_youngpeople_password) {
            openYoungPeople();

        }
    }
}
