/*
 * Module hook that owns the process-wide messaging setup and passes user login and logout events
 * on to it. initNIMClient must run first, because it publishes the instance for getInstance, keeps
 * the application context, and builds and initialises the IMMessageHelper that onCreate relies on.
 * onCreate registers this object on the default EventBus. From then on, login events trigger a
 * login, and logout events clear the module cache before logging out, both on the main thread.
 */
package com.dallazo.messagecenter;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.BaseAppLike;
import com.dallazo.messagecenter.business.liveinvited.LiveInviteTaskManager;
import com.dallazo.messagecenter.im.IMMessageHelper;
import com.dallazo.messagecenter.util.CacheHelper;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.pelvora.usermanager.event.LoginSuccessEvent;
import com.evdedex.tool.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterAppLike implements BaseAppLike {
    private MixPushConfig mPushConfig;
    private Context mContext;
    private static MessageCenterAppLike mApp;
    private IIMMessageManager mImManager;
    private IMMessageHelper mImMessageHelper;

    /**
     * Throws a RuntimeException until initNIMClient has stored the instance; there is no lazy
     * creation here.
     */
    public static MessageCenterAppLike getInstance() {
        if (null != mApp) {
            return mApp;
        }else {
            throw new RuntimeException(StringHelper.decode(""));
        }
    }

    public IIMMessageManager getIMessageManager() {
        return mImManager;
    }

    public MixPushConfig getPushConfig() {
        return mPushConfig;
    }

    public void setPushConfig(MixPushConfig config) {
        this.mPushConfig = config;
    }

    public void initNIMClient(Context context) {
        LogUtils.logInfo(StringHelper.decode(""));
        mContext = context.getApplicationContext();
        mApp = this;
        mImMessageHelper = IMMessageHelper.getInstance(mContext);
        mImMessageHelper.initNIMClient();
        mImManager = mImMessageHelper;
    }

    @Override
    public void onCreate(Context context) {
        LogUtils.logInfo(StringHelper.decode(""));
        EventBus.getDefault().register(this);
        // Uses the helper built in initNIMClient, so if that has not run yet this line throws a
        // NullPointerException.
        mImMessageHelper.initIM();
        mImManager = mImMessageHelper;
        LiveInviteTaskManager.getInstance(mContext).startTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginSuccessEvent event) {
        LogUtils.logInfo(StringHelper.decode(""));
        mImManager.login();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(LoginOutEvent event) {
        // The cache is cleared before logging out, using the application context kept by
        // initNIMClient.
        CacheHelper.clearAllCache(mContext);
        mImManager.logOut();
    }
}
