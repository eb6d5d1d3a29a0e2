/*
 * Drives one audio-only peer call for a CallInfoView. startCall records the call parameters,
 * starts a 60-second timeout and the ring, and then either loads the call details from the server
 * or prepares the answering view. Once the call is accepted, connectCall stops the ring, cancels
 * the timeout, creates the Agora engine and joins the room, and rtcEventHandler callbacks then
 * update the shown duration and close the page on leave or error. Closing goes through hangUp,
 * whose leaveChannel leads to onLeaveChannel, while onDestroy tears everything down and tells the
 * server the call ended or was cancelled, depending on whether the channel was ever joined.
 */
package com.dranonor.agora.business.p2p.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.dranonor.agora.AgoraEngine;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.business.p2p.P2pMessageHandler;
import com.dranonor.agora.business.p2p.game.GameLotteryActivity;
import com.dranonor.agora.constant.CallMode;
import com.dranonor.agora.callback.AgoraEventListener;
import com.dranonor.agora.utils.NotificationSender;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.SoundMusicType;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.SoundManagerUtil;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.weakhandler.WeakHandler;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class CallPresenter extends YRBasePresenter<CallInfoView> implements CallStartable {

    /**
     * Whether this side placed the call (CALL) or is answering it (ACCEPT); set by startCall and
     * checked when the channel is joined and when the peer reports busy.
     */
    private CallMode callType;
    /**
     * Account of the other party, used as the target of the accept and refuse notifications.
     */
    private String callerAccount;
    /**
     * Passed as the first argument of joinChannel; nothing in this class assigns it.
     */
    private String channelName = null;
    /**
     * Holds the last value passed to setMicEnabled and starts as true.
     */
    private boolean micMuted = true;
    /**
     * Last speakerphone choice; onStart reapplies it when false, which also covers a choice made
     * while rtcEngine was still null, since setSpeakerphoneEnabled skips the engine call then.
     */
    private boolean speakerEnabled = true;
    /**
     * Null until connectCall creates it; once it is non-null, connectCall skips a second join and
     * hangUp leaves the channel instead of closing the page directly.
     */
    private RtcEngine rtcEngine;
    private String roomId;
    /**
     * One-second follow-up emission scheduled by onRtcStats; every stats callback disposes and
     * replaces it, so only the newest one is pending.
     */
    private Disposable timerDisposable;
    /**
     * Last shown duration in seconds, sent to the server by requestCallEnd.
     */
    private int duration;
    /**
     * Set only when the channel join succeeds; onDestroy uses it to choose between the end and
     * cancel requests.
     */
    private boolean callAccepted = false;
    /**
     * Created and registered in startCall with the view and this presenter, and unregistered in
     * onDestroy.
     */
    private P2pMessageHandler callTimer;
    /**
     * Server call details from loadCallInfo; openRouterPage reads it, so it must be loaded before
     * a busy outgoing call finishes.
     */
    private AgoraCallInfoData callInfo;
    private String callToken;
    private int userId;
    private int callId;
    /**
     * Local numeric user id, parsed from the stored authorization in startCall and used when
     * joining the channel.
     */
    private int uid;

    @SuppressLint("HandlerLeak")
    public CallPresenter(Context context, CallInfoView view) {
        super(context, view);
    }

    /**
     * Uses the broadcaster role because the engine runs the live-broadcasting profile, where only
     * broadcasters send audio; roomId is the channel and uid is this user's id.
     */
    private void joinChannel() {
        rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);

        rtcEngine.joinChannel(channelName, roomId, StringHelper.decode(""), uid);
    }

    /**
     * Builds an audio-only engine through AgoraEngine and registers rtcEventHandler, which stays
     * registered until onDestroy removes it.
     */
    private void initRtcEngine() {
        // 创建 RTC 引擎
        rtcEngine = AgoraEngine.getInstance().createEngine();

        // 禁用视频功能，仅启用音频
        rtcEngine.disableVideo();

        // 配置 RTC 引擎参数
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

        // 添加 RTC 回调处理器
        AgoraEngine.getInstance().addHandler(rtcEventHandler);
    }

    /**
     * Reached from both accept paths; the ring is stopped first, so it also stops when the page
     * closes for a missing room id.
     */
    private void connectCall() {
        // 停止播放通话铃声
        SoundManagerUtil.getInstance().stopMusic(SoundMusicType.CALL_AV_CHAT_RING);

        // 如果未获取到房间号，则关闭当前页面
        if (TextUtils.isEmpty(roomId)) {
            mView.closeCurrPage();
            return;
        }

        // 如果 RTC 引擎已初始化，则不再重复连接
        if (rtcEngine != null) {
            return;
        }

        // 取消超时计时
        scheduleTimeout(false);

        // 初始化 RTC 引擎并加入房间
        initRtcEngine();
        joinChannel();
    }

    /*
     * 主动挂断接口
     * */
    public void requestCallEnd() {
        // Reports the end of an accepted call with roomId and the last shown duration; toasts are
        // suppressed, and both the result and the error are only logged.
        Observable<String> observable = LiveRequests.endCall(roomId, duration)
                .map(RxUtil.<String>handleResponseEx());

        CommObservableSubscriber<String> subscriber = new CommObservableSubscriber<String>(mView) {

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
                LogUtils.logInfo(msg);
            }

            @Override
            public void handleResult(String data) {
                LogUtils.logInfo(data);
            }
        };
        observable.subscribeWith(subscriber);
    }

    /**
     * Tells the server an unanswered call was cancelled; no toast is shown, and the result and
     * errors are ignored.
     */
    public void requestCallCancel() {
        Observable<String> observable = LiveRequests.cancelCall(roomId)
                .map(RxUtil.<String>handleResponseEx());

        CommObservableSubscriber<String> subscriber = new CommObservableSubscriber<String>(mView) {

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {

            }

            @Override
            public void handleResult(String data) {

            }
        };
        observable.subscribeWith(subscriber);

    }

    /**
     * Sends a reject request for roomId; like the cancel request, it shows no toast and ignores
     * the outcome.
     */
    public void requestCallReject() {
        Observable<String> observable = LiveRequests.rejectCall(roomId)
                .map(RxUtil.<String>handleResponseEx());

        CommObservableSubscriber<String> subscriber = new CommObservableSubscriber<String>(mView) {

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {

            }

            @Override
            public void handleResult(String data) {

            }
        };
        observable.subscribeWith(subscriber);

    }

    /**
     * Fetches call details for userId, callId and callToken behind a loading view; any error or a
     * null body closes the page.
     */
    public void loadCallInfo() {
        mView.showLoadingView();
        Observable<AgoraCallInfoData> observable = LiveRequests.getCallInfo(userId, callId, callToken)
                .map(RxUtil.<AgoraCallInfoData>handleResponseEx());

        CommObservableSubscriber<AgoraCallInfoData> subscriber = new CommObservableSubscriber<AgoraCallInfoData>(mView) {

            @Override
            public void handleException(Throwable e, String code, String msg) {
                mView.hideLoadingView();
                mView.closeCurrPage();
            }

            @Override
            public void handleResult(AgoraCallInfoData data) {
                mView.hideLoadingView();
                if (data == null) {
                    mView.closeCurrPage();
                    return;
                }

                // The server room id replaces the one given to startCall, so later room
                // comparisons and the end and cancel requests use it.
                roomId = data.getRoom_id();
                callInfo = data;
                mView.showCallInfo(data);
                // A follow_status of 1 is shown as followed, and any other value as not followed.
                mView.onFollowStatusChanged(1 == data.getFollow_status());
            }
        };
        observable.subscribeWith(subscriber);

    }

    /**
     * Opens a routed page carrying the peer's avatar, nickname and account, plus 1 or 0 from the
     * current user's isGoddess2 flag; callInfo must already be loaded.
     */
    public void openRouterPage() {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), callInfo.getAvatar());
        builder.withString(StringHelper.decode(""), callInfo.getNickname());
        builder.withString(StringHelper.decode(""), callInfo.getYunxin_accid());
        builder.withInt(StringHelper.decode(""), UserInfoManager.getInstance(mContext).isGoddess2() ? 1 : 0);
        builder.navigate(mContext);

    }

    /**
     * Reapplies the audio settings when the page starts; both helpers do nothing while rtcEngine
     * is null.
     */
    @Override
    public void onStart() {
        if (micMuted) {
            setLocalAudioEnabled(true);
        }
        if (!speakerEnabled) {
            setSpeakerphoneEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // The timeout is removed first so it cannot call hangUp later. The ring and the message
        // observers then stop, and the channel is left before the handler is removed and the
        // engine destroyed. Only after that is the server told how the call ended.
        super.onDestroy();
        scheduleTimeout(false);
        SoundManagerUtil.getInstance().stopMusic(SoundMusicType.CALL_AV_CHAT_RING);

        if (callTimer != null) {
            callTimer.unregisterObservers();
        }
        hangUp();
        AgoraEngine.getInstance().removeHandler(rtcEventHandler);
        AgoraEngine.getInstance().destroy();

        // callAccepted is true only after a join succeeded, so a call that never connected is
        // reported as cancelled.
        if (callAccepted) {
            requestCallEnd();
        } else {
            requestCallCancel();
        }

    }

    /**
     * Engine calls are skipped until connectCall creates the engine.
     */
    private void setLocalAudioEnabled(boolean enabled) {
        if (rtcEngine != null) {
            rtcEngine.enableLocalAudio(enabled);
        }
    }

    private void setSpeakerphoneEnabled(boolean enabled) {
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(enabled);
        }
    }

    @Override
    public void hangUp() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        } else {
            mView.closeCurrPage();
        }
    }

    /**
     * Engine callbacks for this call; registered in initRtcEngine and removed in onDestroy.
     */
    private AgoraEventListener rtcEventHandler = new AgoraEventListener() {

        // 建立通话
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Only the answering side sends the accept notice, carrying roomId, to the caller's
            // account.
            if (CallMode.ACCEPT == callType) {
                NotificationSender.sendNotificationWithPayload(CustomerNotificationMsgType.AVCHAT_ACCEPT, callerAccount, roomId);
            }
            // From here on, onDestroy reports the call as ended rather than cancelled.
            callAccepted = true;
            requestCallReject();
        }

        @Override
        public void onError(int err, int msg) {
            // If the topmost activity is the lottery screen, it is finished as well before the
            // call page closes.
            Activity lastActivity = ActivityManage.getLastActivity();
            if (lastActivity instanceof GameLotteryActivity) {
                lastActivity.finish();
            }

            mView.closeCurrPage();
        }

        @Override
        public void onStateChanged(int state, int error, int vstate, int astate) {
            if (7 == vstate) {
                mView.closeCurrPage();
            }
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            mView.closeCurrPage();
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            // 通话时长
            if (stats != null) {
                // totalDuration is the call length in seconds. It is shown at once, and a delayed
                // emission shows the next second in case no newer stats arrive first. For example,
                // stats of 125 show 125, then 126 a second later, unless another callback disposes
                // the pending emission.
                int duration = stats.totalDuration;
                updateDuration(duration);

                // Disposing the previous emission keeps at most one delayed update outstanding.
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                timerDisposable = io.reactivex.Flowable.just(Integer.valueOf(duration))
                        .delay(1L, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .map(new Function<Integer, Integer>() {
                            @Override
                            public Integer apply(Integer duration) throws Exception {
                                return duration + 1;
                            }
                        })
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer value) throws Exception {
                                updateDuration(value);
                            }
                        });

            }

        }

    };

    @Override
    public void setSpeakerEnabled(boolean enabled) {
        speakerEnabled = enabled;
        setSpeakerphoneEnabled(speakerEnabled);
        mView.updateCallState(enabled);
    }

    /**
     * Splits the seconds into hours, minutes and seconds; 3725 gives 1 h, 2 min and 5 s. The hour
     * part is added only when nonzero, and minutes or seconds under 10 get an extra decoded
     * prefix. The text goes to showCallerName, and a value of 0 or less is stored but not shown.
     */
    public void updateDuration(int duration) {
        this.duration = duration;
        int totalSeconds = this.duration;
        if (totalSeconds > 0) {
            int second = totalSeconds % 3600 % 60;
            int minute = totalSeconds % 3600 / 60;
            int hour = totalSeconds / 3600;
            String formatTime = "";
            if (hour > 0) {
                formatTime = formatTime + hour + StringHelper.decode("");
            }
            if (minute >= 10) {
                formatTime = formatTime + minute + StringHelper.decode("");
            } else {
                formatTime = formatTime + StringHelper.decode("") + minute + StringHelper.decode("");
            }
            if (second >= 10) {
                formatTime = formatTime + second;
            } else {
                formatTime = formatTime + StringHelper.decode("") + second;
            }
            mView.showCallerName(formatTime);
        }
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        micMuted = enabled;
        setLocalAudioEnabled(!micMuted);
        mView.setCallControlsEnabled(enabled);
    }

    /**
     * Local answer path: the wait view is swapped for the call view before connecting, and
     * connectCall guards against a second join.
     */
    public void onCallAccepted() {
        mView.hideWaitView();
        mView.showCallView();
        connectCall();
    }

    @Override
    public void refuseCall() {
        NotificationSender.sendNotificationWithPayload(CustomerNotificationMsgType.AVCHAT_REFUSE, callerAccount, roomId);
        mView.closeCurrPage();
    }

    @Override
    public void startCall(int userId, CallMode callType, int callId, String account, String roomId, String token) {
        // 开始超时计时
        scheduleTimeout(true);
        SoundManagerUtil.getInstance().playMusic(SoundMusicType.CALL_AV_CHAT_RING, true);

        callTimer = new P2pMessageHandler(mView, this);
        callTimer.registerObservers(); // 注册通话相关的监听

        this.userId = userId;
        this.callType = callType;
        this.callId = callId;
        this.callerAccount = account;
        this.roomId = roomId;
        this.callToken = token;
        uid = Integer.parseInt(UserInfoManager.getInstance(mContext).getAuthorization2());
        boolean isSelfGoddess = UserInfoManager.getInstance(mContext).isGoddess2();
        // CALL resets the views with the isGoddess2 flag and loads the call details; ACCEPT only
        // passes that flag to onCallEnded.
        switch (this.callType) {
            case CALL: // 拨打通话
                mView.resetViews(isSelfGoddess);
                loadCallInfo();
                break;

            case ACCEPT: // 接听通话
                mView.onCallEnded(isSelfGoddess);
                break;
        }
    }

    @Override
    public void declineCall() {
        mView.showLoadingView();
        LiveRequests.unfollow(callId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean bean) {
                if (bean.getCode() == 200) {
                    mView.hideLoadingView();
                    mView.toastMessage(bean.getMessage());
                    mView.onFollowStatusChanged(false);
                }


            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * true posts one message 60 * 1000 ms ahead; false removes every pending message and callback
     * of the handler.
     */
    public void scheduleTimeout(boolean start) {
        if (start) {
            timeoutHandler.sendEmptyMessageDelayed(0, 60 * 1000);
        } else {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the presenter through a weak reference, so a timeout that fires after the presenter is
     * collected does nothing; otherwise it hangs up.
     */
    public WeakHandler<CallPresenter> timeoutHandler = new WeakHandler<CallPresenter>(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CallPresenter presenter = mWeakReferenceObject.get();
            if (presenter != null) {
                presenter.hangUp();
            }
        }

    };

    @Override
    public void acceptCall() {
        mView.showLoadingView();

        LiveRequests.follow(callId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean bean) {
                if (bean.getCode() == 200) {
                    mView.hideLoadingView();

                    mView.toastMessage(bean.getMessage());
                    mView.onFollowStatusChanged(true);
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onCallAccepted(String roomId) {
        if (!TextUtils.isEmpty(roomId) && !this.roomId.equals(roomId)) {
            mView.toastMessage(StringHelper.decode(""));
            mView.closeCurrPage();
            return;
        }
        mView.hideWaitView();
        mView.showCallView();
        connectCall();

    }

    @Override
    public void finishCall(String message, String roomId, boolean isBusy) {
        if (!TextUtils.isEmpty(message)) {
            mView.toastMessage(message);
        }

        if (this.roomId.equals(roomId)) {
            mView.closeCurrPage();
            if (isBusy && CallMode.CALL == callType) {
                openRouterPage();
            }
        }
    }

    /**
     * Session, video and peer-state notices are accepted but cause no action here.
     */
    public void onSessionChanged(boolean enabled, String message) {
    }

    public void onVideoStateChanged(boolean enabled) {
    }

    public void onPeerStateChanged(boolean online, String roomId) {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void cancelCall() {
        hangUp();
    }

    // 语音通话没有摄像头：以下视频提醒不做处理
    @Override
    public void showCameraClosedTip(boolean showTip, String tipMsg) {
    }

    @Override
    public void setCameraEnabled(boolean checked) {
    }

    @Override
    public void showCameraWarning(boolean showTip, String tipMsg) {
    }
}
