/*
 * Schedules and shows live-stream invite popups for users who are not goddesses. startTask checks
 * the foreground page, the close count, the accepted flag and the recommended-anchor list, then
 * waits a configured delay before calling checkRecommendAnchorIsLiving. That method takes anchors
 * from the front of the list one at a time and asks the server whether each one is live. A live
 * result opens LiveInvitedActivity and calls startTask again to schedule the next round, while a
 * null result or an error moves straight on to the next anchor. The invite activity reports back
 * through addUserCloseDialogNum and changeAcceptInvite, which stop further popups.
 */
package com.dallazo.messagecenter.business.liveinvited;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.IsLiveStatusBean;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.RecommendAnchorBean;
import com.pelvora.usermanager.model.UserInfo;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class LiveInviteTaskManager {
    /**
     * Lazily created instance shared by the whole process, so the close count and the accept flag
     * last as long as the process.
     */
    private static LiveInviteTaskManager INSTANCE;
    private WeakHandler<LiveInviteTaskManager> mHandler;
    private int mDelayTime;
    private boolean mIsAcceptInvite = false;
    private int mUserCloseDialogNum = 0;

    private Context mContext;
    private UserInfo mUserInfo;
    private List<RecommendAnchorBean> mListRecommendAnchor;
    private Disposable mDisposable;

    /**
     * Double-checked creation: the first caller's context decides the instance, and only its
     * application context is kept.
     */
    public static LiveInviteTaskManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (UserInfoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LiveInviteTaskManager(context);
                }
            }
        }

        return INSTANCE;
    }

    private LiveInviteTaskManager(Context context) {
        mContext = context.getApplicationContext();
        mUserInfo = UserInfoManager.getInstance(mContext).getUserInfo();
        mListRecommendAnchor = YRBaseBizAppLike.getInstance().getAppInitDataBean().getRecommendAnchorDataList();
    }

    public void addUserCloseDialogNum() {
        // Once this reaches 3, both startTask and showLiveInviteDialog stop showing invites.
        mUserCloseDialogNum++;
    }

    public void changeAcceptInvite(boolean isAcceptInvite) {
        mIsAcceptInvite = isAcceptInvite;
    }

    public void checkRecommendAnchorIsLiving() {
        if (mListRecommendAnchor == null || mListRecommendAnchor.isEmpty()) {
            return;
        }

        RecommendAnchorBean recommendAnchorBean = mListRecommendAnchor.get(0);
        // The head is removed before the request, so each call moves one anchor further on and the
        // retries in the callbacks stop when the list is empty.
        mListRecommendAnchor.remove(0);
        String anchorUid = recommendAnchorBean.getUid();
        final String nickName = recommendAnchorBean.getNickname();
        CommObservableSubscriber<IsLiveStatusBean> subscriber = new CommObservableSubscriber<IsLiveStatusBean>(null) {
            @Override
            public void handleResult(IsLiveStatusBean data) {
                // A non-null record means the anchor is live: show the invite with its record id,
                // then restart the task so another anchor is tried after the delay.
                if (data != null) {
                    showLiveInviteDialog(data.getRecord_id(), nickName);
                    startTask();
                } else {
                    checkRecommendAnchorIsLiving();
                }
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
                // Errors stay silent, since both toast flags are false, and the check simply moves
                // on to the next anchor.
                checkRecommendAnchorIsLiving();
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        };
        MsgApi.isLiveStatus(anchorUid)
                .map(RxUtil.<IsLiveStatusBean>handleResponseEx())
                .subscribe(subscriber);
        mDisposable = (Disposable) subscriber;
    }

    public void showLiveInviteDialog(String recordId, String nickName) {
        // These guards repeat the checks in startTask because the foreground page, the close count
        // or the accept flag may change during the delay and the request.
        if (!ActivityStatusHelper.currentActivityIfAllowShowLiveInviteWindow(null)) {
            return;
        }

        final Activity activity = ActivityStatusHelper.getCurrentShowActivity();
        if (activity == null) {
            return;
        }

        if (mUserCloseDialogNum >= 3) {
            return;
        }

        if (mIsAcceptInvite) {
            return;
        }
        
        Intent intent = new Intent(activity, LiveInvitedActivity.class);
        intent.putExtra(StringHelper.decode(""), nickName);
        intent.putExtra(StringHelper.decode(""), recordId);
        activity.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    public void startTask() {
        // The user and the anchor list are read again on every run, so a later round works with
        // current data.
        mUserInfo = UserInfoManager.getInstance(mContext).getUserInfo();
        mListRecommendAnchor = YRBaseBizAppLike.getInstance().getAppInitDataBean().getRecommendAnchorDataList();
        // 女神不弹窗
        if (mUserInfo.isGoddess()) {
            return;
        }

        boolean isAllowShow = ActivityStatusHelper.currentActivityIfAllowShowLiveInviteWindow(null);
        if (!isAllowShow) { //如果前台页面不允许，那么就延迟进行判断
            // Checks again every 2000 ms until a page that allows the popup is in front; the
            // goddess check above has already passed by this point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startTask();
                }
            }, 2000);
            return;
        }

        if (mUserCloseDialogNum >= 3) {
            return;
        }

        if (mIsAcceptInvite) {
            return;
        }

        if (mListRecommendAnchor == null || mListRecommendAnchor.isEmpty()) {
            return;
        }

        // The config gives seconds, so 15 becomes 15000 ms; zero or a negative value turns the
        // invite off.
        mDelayTime = YRBaseBizAppLike.getInstance().getAppInitDataBean().getDelayStartLiveInvitedTime() * 1000;
        if (mDelayTime <= 0) {
            return;
        }

        // The handler holds this manager only weakly, and its single message starts the first
        // anchor check.
        mHandler = new WeakHandler<LiveInviteTaskManager>(this) {
            @Override
            public void handleMessage(Message msg) {
                LiveInviteTaskManager gift = mWeakReferenceObject.get();
                if (gift == null) return;

                gift.checkRecommendAnchorIsLiving();
            }
        };

        mHandler.sendEmptyMessageDelayed(0, mDelayTime);
    }
}
