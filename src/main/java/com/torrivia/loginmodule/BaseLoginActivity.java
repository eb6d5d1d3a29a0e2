/*
 * Base for login-flow screens: each one registers on the default EventBus when created, finishes
 * itself when a LoginSuccessEvent arrives, and unregisters when destroyed.
 */
package com.torrivia.loginmodule;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录模块页面的基类：登录成功（LoginSession 发出 LoginSuccessEvent）后关闭登录流程中打开的页面。
 */
public abstract class BaseLoginActivity<T extends YRBaseContract.BasePresenter> extends YRBaseActivity<T> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread even if the event was
     * posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
