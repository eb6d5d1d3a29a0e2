package com.dallazo.messagecenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.IIMMessageManager;
import com.dallazo.messagecenter.MessageCenterAppLike;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.UnReadMsgNumBean;
import com.dallazo.messagecenter.msgreceive.CustomNotificationReceiveObserver;
import com.dallazo.messagecenter.msgreceive.IMUserInfoUpdateObserver;
import com.dallazo.messagecenter.msgreceive.MessageReceiveObserver;
import com.dallazo.messagecenter.msgreceive.RecentContactListMessageObserver;
import com.dallazo.messagecenter.msgreceive.RoomMessageReceiveObserver;
import com.dallazo.messagecenter.msgreceive.interfaces.OnGetMsgCenterNoReadNumFromServiceListener;
import com.dallazo.messagecenter.msgreceive.interfaces.OnMessageReceiveChangeListener;
import com.dallazo.messagecenter.msgreceive.interfaces.OnRefreshTokenListener;
import com.dallazo.messagecenter.session.SessionHelper;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.LoginInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.LogUtils;

/**
 * 网易云信 IM 的接入：初始化 SDK、注册各类消息观察者、登录/登出 IM 与直播聊天室，
 * 以及消息中心未读数。IM 的 token 存在用户信息里，没有或失效时向服务端重新获取。
 */
public class IMMessageHelper implements IIMMessageManager {

    /**
     * 登录时 token 不对
     */
    private static final int CODE_TOKEN_ERROR = 302;

    private static volatile IMMessageHelper sInstance;

    private final Context mContext;
    private SDKOptions mOptions;
    private boolean mIsInitIM;
    private boolean mIsLogging;
    private String mRoomId;
    private final UnReadMsgNumBean mUnReadMsgNumBean = new UnReadMsgNumBean();

    private final MessageReceiveObserver mMessageReceiveObserver;
    private final CustomNotificationReceiveObserver mCustomNotificationReceiveObserver;
    private final RoomMessageReceiveObserver mRoomMessageReceiveObserver;
    private final RecentContactListMessageObserver mRecentContactListMessageObserver;
    private final IMUserInfoUpdateObserver mIMUserInfoUpdateObserver;

    private final Observer<StatusCode> mOnlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            LogUtils.logInfo("IM online status: " + statusCode);
            if (statusCode == StatusCode.LOGINED && !TextUtils.isEmpty(mRoomId)) {
                NimUIKit.loginroom(mRoomId);
            }
        }
    };

    public static IMMessageHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (IMMessageHelper.class) {
                if (sInstance == null) {
                    sInstance = new IMMessageHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private IMMessageHelper(Context context) {
        mContext = context;
        mMessageReceiveObserver = new MessageReceiveObserver(mContext);
        mCustomNotificationReceiveObserver = new CustomNotificationReceiveObserver(mContext);
        mRoomMessageReceiveObserver = new RoomMessageReceiveObserver(mContext);
        mRecentContactListMessageObserver = new RecentContactListMessageObserver(mContext);
        mIMUserInfoUpdateObserver = new IMUserInfoUpdateObserver(mContext);
        mMessageReceiveObserver.addOnMessageReceiveChangeListener(new OnMessageReceiveChangeListener() {
            @Override
            public void onMessageReceiveChange() {
                refreshUnReadNum();
            }
        });
    }

    /**
     * 初始化 SDK（Application.onCreate 中调用）；已登录过的用户用保存的账号自动登录
     */
    public void initNIMClient() {
        ActivityStatusHelper.init(mContext);
        mOptions = new SDKOptions();
        if (mContext.getExternalFilesDir(null) != null) {
            mOptions.sdkStorageRootPath = mContext.getExternalFilesDir(null).getAbsolutePath() + "/nim";
        }
        NIMClient.init(mContext, getLoginInfo(), mOptions);
    }

    /**
     * 初始化 IM 业务：UIKit、会话定制、各类观察者
     */
    public void initIM() {
        if (mIsInitIM) {
            return;
        }
        mIsInitIM = true;
        if (mOptions != null) {
            mOptions.mixPushConfig = MessageCenterAppLike.getInstance().getPushConfig();
        }
        NimUIKit.init(mContext);
        SessionHelper.init(mContext);

        MsgServiceObserve msgServiceObserve = NIMClient.getService(MsgServiceObserve.class);
        msgServiceObserve.observeReceiveMessage(mMessageReceiveObserver, true);
        msgServiceObserve.observeCustomNotification(mCustomNotificationReceiveObserver, true);
        msgServiceObserve.observeRecentContact(mRecentContactListMessageObserver, true);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(mIMUserInfoUpdateObserver, true);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(mRoomMessageReceiveObserver, true);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, true);
    }

    private LoginInfo getLoginInfo() {
        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getYunxinAccid()) || TextUtils.isEmpty(userInfo.getYunxinToken())) {
            return null;
        }
        return new LoginInfo(userInfo.getYunxinAccid(), userInfo.getYunxinToken());
    }

    public MessageReceiveObserver getMessageReceiveObserver() {
        return mMessageReceiveObserver;
    }

    public RoomMessageReceiveObserver getRoomMessageReceiveObserver() {
        return mRoomMessageReceiveObserver;
    }

    public RecentContactListMessageObserver getRecentContactListMessageObserver() {
        return mRecentContactListMessageObserver;
    }

    public IMUserInfoUpdateObserver getIMUserInfoUpdateObserver() {
        return mIMUserInfoUpdateObserver;
    }

    /**
     * 登录 IM：有 token 直接登录，没有则先向服务端获取；返回是否发起了登录
     */
    @Override
    public boolean login() {
        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getYunxinAccid())) {
            return false;
        }
        if (mIsLogging) {
            return true;
        }
        if (TextUtils.isEmpty(userInfo.getYunxinToken())) {
            refreshToken(new OnRefreshTokenListener() {
                @Override
                public void onRefreshComplete(boolean isLogin) {
                    if (isLogin) {
                        loginWithToken(false);
                    }
                }
            });
        } else {
            loginWithToken(true);
        }
        return true;
    }

    /**
     * @param retryWithNewToken token 不对时是否换新 token 再登一次
     */
    private void loginWithToken(final boolean retryWithNewToken) {
        LoginInfo loginInfo = getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        mIsLogging = true;
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                mIsLogging = false;
                LogUtils.logInfo("IM login success: " + param.getAccount());
                if (!TextUtils.isEmpty(mRoomId)) {
                    NimUIKit.loginroom(mRoomId);
                }
                refreshUnReadNum();
            }

            @Override
            public void onFailed(int code) {
                mIsLogging = false;
                LogUtils.logInfo("IM login failed: " + code);
                if (code == CODE_TOKEN_ERROR && retryWithNewToken) {
                    refreshToken(new OnRefreshTokenListener() {
                        @Override
                        public void onRefreshComplete(boolean isLogin) {
                            if (isLogin) {
                                loginWithToken(false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onException(Throwable exception) {
                mIsLogging = false;
                LogUtils.logInfo("IM login exception: " + exception);
            }
        });
    }

    /**
     * 向服务端获取新的 IM token 并存入用户信息
     */
    private void refreshToken(final OnRefreshTokenListener listener) {
        MsgApi.getOrRefreshIMToken()
                .map(RxUtil.<String>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<String>(null) {
                    @Override
                    public void handleResult(String token) {
                        if (TextUtils.isEmpty(token)) {
                            listener.onRefreshComplete(false);
                            return;
                        }
                        UserInfoManager userInfoManager = UserInfoManager.getInstance(mContext);
                        UserInfo userInfo = userInfoManager.getUserInfo();
                        userInfo.setYunxinToken(token);
                        userInfoManager.saveUserInfo(userInfo);
                        listener.onRefreshComplete(true);
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        listener.onRefreshComplete(false);
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    /**
     * 进入全局聊天室（飘屏消息）；IM 未登录时记下，登录后再进
     */
    @Override
    public void loginRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (!TextUtils.isEmpty(mRoomId) && !mRoomId.equals(roomId)) {
            NimUIKit.exitChatRoom(mRoomId);
        }
        mRoomId = roomId;
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            NimUIKit.loginroom(roomId);
        }
    }

    @Override
    public void logOut() {
        if (!TextUtils.isEmpty(mRoomId)) {
            NimUIKit.exitChatRoom(mRoomId);
            mRoomId = null;
        }
        mIsLogging = false;
        NIMClient.getService(AuthService.class).logout();
        mUnReadMsgNumBean.setImUnReadNum(0);
        mUnReadMsgNumBean.setServerUnReadNum(0);
    }

    /**
     * IM 未登录（也不在登录中）时重新登录
     */
    @Override
    public void checkLogin() {
        StatusCode status = NIMClient.getStatus();
        if (status == StatusCode.LOGINED || status == StatusCode.LOGINING || status == StatusCode.CONNECTING) {
            return;
        }
        login();
    }

    @Override
    public void getMsgCenterNoReadNumFromServer(OnGetMsgCenterNoReadNumFromServiceListener listener) {
        refreshUnReadNum();
        if (listener != null) {
            listener.onGetMsgCenterNoReadNumSuccess(mUnReadMsgNumBean.getTotalUnReadNum());
        }
    }

    @Override
    public UnReadMsgNumBean getMsgCenterNoReadNumFromCache() {
        refreshUnReadNum();
        return mUnReadMsgNumBean;
    }

    private void refreshUnReadNum() {
        mUnReadMsgNumBean.setImUnReadNum(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    /**
     * IM 是否需要（重新）登录：没有处于已登录状态
     */
    @Override
    public boolean getShouldLoginStatus() {
        return NIMClient.getStatus() != StatusCode.LOGINED;
    }
}
