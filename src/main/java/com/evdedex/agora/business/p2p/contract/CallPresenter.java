/*
 * Drives one peer-to-peer video call for a VideoChatCallback view: startCall stores the call data
 * and then either asks the server to create a call (CALL) or shows the incoming screen (ACCEPT).
 * Accepting, or being accepted, runs joinCall, which prepares the RTC engine, the local preview
 * and the beauty filters and then joins the room. Engine events arrive through agoraListener and
 * update the view, the duration text and the remote renderer. Many steps also upload a log record
 * through joinChannel, and call control goes through LiveRequests server calls and IM custom
 * notifications. A WeakHandler timeout leaves the channel if nobody connects in time, and
 * onDestroy tears everything down and tells the server how the call ended.
 */
package com.evdedex.agora.business.p2p.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.dranonor.agora.AgoraEngine;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.business.p2p.P2pMessageHandler;
import com.dranonor.agora.business.p2p.game.GameLotteryActivity;
import com.dranonor.agora.rtc.RtcEngineManager;
import com.dranonor.agora.callback.AgoraEventListener;
import com.dranonor.agora.constant.CallMode;
import com.dranonor.agora.utils.NotificationSender;
import com.prireren.agora.bean.BeautyFilterItem;
import com.prireren.agora.bean.BeautyOptionsItem;
import com.prireren.agora.event.ResetBeautyOptionsEvent;
import com.prireren.agora.event.UpdateBeautyOptionsEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.dict.SoundMusicType;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.SoundManagerUtil;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.weakhandler.WeakHandler;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.live.LiveTranscoding;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Most fields are filled by startCall and requestCall, and most other methods read roomId,
 * localUid and peerUid, so they expect startCall to have run first.
 */
public class CallPresenter extends YRBasePresenter<VideoChatCallback> implements VoiceChatCallback {
    /**
     * 是否连接
     */
    private boolean isConnected = false;

    RtcEngineManager agoraEngine;

    /**
     * 定时器
     */
    private Disposable timerDisposable;

    /**
     * Set from isLocalFirst in startCall and updated by setCameraOn. onStart re-enables local
     * video when it is true.
     */
    private boolean isCameraEnabled = true;
    /**
     * Holds the inverse of the last setMicEnabled argument, and onStart reads it.
     */
    private boolean isMicEnabled = true;
    private boolean isSpeakerOn = false;
    /**
     * Written by showCameraClosedTip, and read by onStart.
     */
    private boolean isBeautyEnabled = false;
    private String agoraUrl;
    /**
     * Copied from isGoddess2 in startCall. It decides whether live transcoding starts after
     * joining, whether local video is switched on again two seconds after the peer joins, and the
     * order in which users are added to the transcoding.
     */
    private boolean isLocalFirst;
    private int localUid;
    private int peerUid;

    /**
     * Created and registered in startCall, and unregistered in onDestroy when present.
     */
    private P2pMessageHandler ringer;

    private CallMode callMode;

    private String yunxinAccid;

    private AgoraCallInfoData callInfo;

    private int callType;
    private int callSource;
    private String extraInfo;

    private String callId;

    private String roomId;

    private SurfaceView localSurfaceView;
    private SurfaceView remoteSurfaceView;

    /**
     * Receives message 0, which is posted by scheduleTimeout(true) after 60 seconds or after an
     * accepted join after 30 seconds. Handling it shows a toast and runs onEngineNotReady. Every
     * removal uses removeCallbacksAndMessages(null), which clears both kinds of message.
     */
    public WeakHandler timeoutHandler;

    /**
     * The last value passed to updateDurationText, and the duration sent with endCall.
     */
    private int elapsedSeconds;

    private AgoraEventListener agoraListener = new AgoraEventListener() {

        @Override
        public void onJoinChannelSuccess(String channelId, int uid, int elapsed) {
            // In ACCEPT mode the callee logs the join, notifies the caller through a custom
            // notification, and arms a 30-second timeout that onUserJoined cancels once the
            // caller's stream arrives.
            if (CallMode.ACCEPT == callMode) {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
                sendNotification(CustomerNotificationMsgType.AVCHAT_ACCEPT, yunxinAccid, roomId);
                timeoutHandler.sendEmptyMessageDelayed(0, 30 * 1000);
            } else if (CallMode.CALL == callMode) {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
            }

            isConnected = true;
            // Passes the inverse of isCameraEnabled, so setCameraOn stores the same value back and
            // pushes it to the engine. For example, with isCameraEnabled false it calls
            // setLocalVideoEnabled(false).
            setCameraOn(!isCameraEnabled, StringHelper.decode(""));
            mView.showRemoteStatus(isLocalFirst, StringHelper.decode(""));
            // Only the CALL side reports the connection here; the ACCEPT side reports it from
            // onUserJoined.
            if (CallMode.CALL == callMode) {
                reportCallStatus();
            }
            if (isLocalFirst) {
                startLiveTranscoding();
            }
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            if (stats != null) {
                int totalDuration = stats.totalDuration;
                updateDurationText(totalDuration);
                // Disposing the old tick first keeps at most one pending, so a late tick cannot
                // overwrite the figures from newer stats.
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                // Shows the engine's total duration now, then shows that value plus one a second
                // later, so the clock keeps moving between stats callbacks. For example,
                // totalDuration 42 shows 42 at once and 43 a second later, unless newer stats
                // dispose the tick first.
                timerDisposable = Single.just(totalDuration)
                        .delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<Integer, Integer>() {

                            @Override
                            public Integer apply(Integer integer) throws Exception {
                                return integer + 1;
                            }
                        })
                        .subscribe(new Consumer<Integer>() {

                            @Override
                            public void accept(Integer integer) throws Exception {
                                updateDurationText(integer);
                            }
                        });
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (CallMode.ACCEPT == callMode) {
                reportCallStatus();
            }
            renderRemoteView(uid);

            // Clears every pending timeout message, both the 30-second accept timeout and the
            // 60-second start timeout, because the peer is now present.
            timeoutHandler.removeCallbacksAndMessages(null);

            mView.showRemoteView();
            mView.hideLocalView();
            mView.showRemoteStatus(isLocalFirst, StringHelper.decode(""));
            // When isLocalFirst is set, local video is switched back on two seconds after the peer
            // joins.
            if (isLocalFirst) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setLocalVideoEnabled(true);
                    }
                }, 2 * 1000);
            }

            joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
        }

        @Override
        public void onUserOffline(int uid, int elapsed) {
            // If the top activity is a GameLotteryActivity, it is finished as well before the call
            // page closes.
            Activity element = ActivityManage.getLastActivity();
            if (element instanceof GameLotteryActivity) {
                element.finish();
            }
            mView.closeCurrPage();
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // State 1 is checked before any reason. Otherwise, reasons 5 and 6 switch the remote
            // status tip on or off and reason 7 closes the page; any other combination changes
            // nothing.
            if (1 == state) {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
                mView.showRemoteStatus(false, "");
            } else if (5 == reason) {
                mView.showRemoteStatus(true, StringHelper.decode(""));
            } else if (6 == reason) {
                mView.showRemoteStatus(false, "");
            } else if (7 == reason) {
                mView.closeCurrPage();
            }
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            mView.closeCurrPage();
        }

        @Override
        public void onConnectionLost() {

            // Only shows a toast and uploads a log; nothing here joins the channel again.
            mView.toastMessage(StringHelper.decode(""));
            joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
        }
    };

    /**
     * 验证加频道
     */
    private void verifyJoinChannel() {
        // The engine returns a negative code when the join fails, and that code is appended to the
        // last logged field. For example, a result of -2 appends "-2".
        int joinChannel = agoraEngine.joinChannel(roomId, localUid);
        if (joinChannel < 0) {
            if (CallMode.CALL == callMode) {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode("") + joinChannel);
            } else {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode("") + joinChannel);
            }
        }
    }

    /**
     * 被拉直播合流集合
     */
    private void startLiveTranscoding() {
        // Lays out a 720x640 canvas with two 360x640 tiles side by side: localUid at x 0 and
        // peerUid at x 360, so each user fills half the width. The order in which the tiles are
        // added follows isLocalFirst, and the finished layout is set on the engine before agoraUrl
        // is added as the publish URL.
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.height = 640;
        transcoding.width = 720;
        transcoding.videoBitrate = 1000;
        transcoding.lowLatency = true;
        transcoding.userCount = 2;
        transcoding.videoFramerate = 15;
        transcoding.videoGop = 30;
        LiveTranscoding.TranscodingUser my = new LiveTranscoding.TranscodingUser();
        my.uid = localUid;
        my.x = 0;
        my.y = 0;
        my.width = 360;
        my.height = 640;
        transcoding.addUser(my);
        LiveTranscoding.TranscodingUser you = new LiveTranscoding.TranscodingUser();
        you.uid = peerUid;
        you.x = 360;
        you.y = 0;
        you.width = 360;
        you.height = 640;
        if (isLocalFirst) {
            transcoding.addUser(my);
            transcoding.addUser(you);
        } else {
            transcoding.addUser(you);
            transcoding.addUser(my);
        }

        agoraEngine.setLiveTranscoding(transcoding);
        agoraEngine.addPublishUrl(agoraUrl);
    }

    /**
     * Initializes the engine with the presenter context and registers agoraListener on the
     * AgoraEngine singleton; onDestroy removes the same listener.
     */
    private void initAgoraEngine() {
        agoraEngine.init(mContext);
        AgoraEngine.getInstance().addHandler(agoraListener);
    }

    @SuppressLint("HandlerLeak")
    public CallPresenter(Context context, VideoChatCallback view) {
        super(context, view);
        agoraEngine = new RtcEngineManager();
        EventBus.getDefault().register(this);
        // The handler holds the presenter only through mWeakReferenceObject and calls
        // onEngineNotReady only while the presenter is still reachable. The toast is shown before
        // that check.
        timeoutHandler = new WeakHandler<CallPresenter>(this) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                mView.toastMessage(StringHelper.decode(""));
                CallPresenter presenter = mWeakReferenceObject.get();
                if (presenter != null) {
                    presenter.onEngineNotReady();
                }
            }

        };
    }

    /**
     * Stops the ring first. Without a roomId it closes the page; otherwise it cancels the
     * timeouts, initializes the engine, binds the preview, applies the beauty filters and joins,
     * in that order.
     */
    private void joinCall() {
        SoundManagerUtil.getInstance().stopMusic(SoundMusicType.CALL_AV_CHAT_RING);
        if (TextUtils.isEmpty(roomId)) {
            mView.closeCurrPage();
        } else {
            scheduleTimeout(false);
            initAgoraEngine();
            setupLocalVideo();
            applyBeautyFilters();
            verifyJoinChannel();
        }
    }

    /**
     * The preview view is created and handed to the view only once; later calls bind the same
     * SurfaceView to localUid again.
     */
    private void setupLocalVideo() {
        if (localSurfaceView == null) {
            localSurfaceView = agoraEngine.createPreviewView();
            mView.setLocalView(localSurfaceView);
        }
        agoraEngine.setLocalVideo(localSurfaceView, localUid);

    }

    /**
     * Reports the end of an answered call with elapsedSeconds as its duration. Both toasts are
     * turned off, and the result and any error are ignored.
     */
    public void endCallByCaller() {
        LiveRequests.endCall(roomId, elapsedSeconds).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<String>(mView) {

                    @Override
                    public void handleResult(String data) {

                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String requestMethod) {

                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    /**
     * Reports the end of a call that never connected, by roomId alone, with the same silent
     * handling.
     */
    public void endCallByCallee() {
        LiveRequests.endUnansweredCall(roomId).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<String>(mView) {

            @Override
            public void handleResult(String data) {

            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String errorMsg, String requestMethod) {

            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }
        });
    }

    /**
     * Tells the server that the call is connected; the outcome is only logged.
     */
    public void reportCallStatus() {
        LiveRequests.reportCallConnected(roomId).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<String>(mView) {

            @Override
            public void handleException(Throwable e, String errorMsg, String requestMethod) {
                Log.d(StringHelper.decode(""), requestMethod);
            }

            @Override
            public void handleResult(String string) {
                Log.d(StringHelper.decode(""), string);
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
     * Shows the loading view and asks the server to create a call from callType, peerUid,
     * callSource and extraInfo. A failure or a null result closes the page. A result supplies
     * roomId, agoraUrl, callInfo and callId for the later steps.
     */
    public void requestCall() {
        mView.showLoadingView();
        LiveRequests.createCall(callType, peerUid, callSource, extraInfo).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<AgoraCallInfoData>(mView) {

            @Override
            public void handleException(Throwable e, String errorMsg, String requestMethod) {
                mView.hideLoadingView();
                mView.closeCurrPage();
            }

            @Override
            public void handleResult(AgoraCallInfoData data) {
                mView.hideLoadingView();
                if (data == null) {
                    mView.closeCurrPage();
                } else {
                    roomId = data.getRoom_id();
                    agoraUrl = data.getAgora_url();
                    callInfo = data;
                    mView.showCallInfo(data);

                    JSONObject object = new JSONObject();

                    callId = data.getCall_id();
                    joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
                }
            }
        });

    }

    /**
     * Routes to a decoded path with callInfo's avatar, nickname and accid, plus 1 or 0 from
     * isGoddess2. callInfo must be set, or getAvatar throws a NullPointerException.
     */
    public void sendCallInfoToRouter() {
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), callInfo.getAvatar());
        routeBuilder.with(StringHelper.decode(""), callInfo.getNickname());
        routeBuilder.with(StringHelper.decode(""), callInfo.getYunxin_accid());
        routeBuilder.with(StringHelper.decode(""), UserInfoManager.getInstance(mContext).isGoddess2() ? 1 : 0);
        routeBuilder.go(mContext);
    }

    /**
     * Tears down in this order: clear the timeouts, stop the ring, unregister EventBus and the
     * ringer observers, leave the channel, detach agoraListener and destroy the engine, then tell
     * the server how the call ended.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        scheduleTimeout(false);

        SoundManagerUtil.getInstance().stopMusic(SoundMusicType.CALL_AV_CHAT_RING);

        EventBus.getDefault().unregister(this);
        if (ringer != null) {
            ringer.unregisterObservers();
        }
        onEngineNotReady();

        AgoraEngine.getInstance().removeHandler(agoraListener);
        AgoraEngine.getInstance().destroy();

        // isConnected picks the request: an answered call sends endCall with elapsedSeconds, and
        // any other call sends endUnansweredCall. Each request is followed by a log upload.
        if (isConnected) {
            endCallByCaller();

            joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
        } else {
            endCallByCallee();

            joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));

        }

    }

    /**
     * Applies the stored flags again when the host starts. Each flag goes through its own helper,
     * which skips the engine call while agoraEngine is null.
     */
    @Override
    public void onStart() {
        if (isMicEnabled) {
            setLocalAudioMuted(true);
        }
        if (isCameraEnabled) {
            setLocalVideoEnabled(true);
        }
        if (!isSpeakerOn) {
            setCameraEnabled(false);
        }
        if (!isBeautyEnabled) {
            setBeautyEnabled(false);
        }
    }

    /**
     * Turns local video off whenever the host stops; onStart turns it back on only when
     * isCameraEnabled is true.
     */
    @Override
    public void onStop() {
        setLocalVideoEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetBeautyOptionsEvent(ResetBeautyOptionsEvent event) {
        applyBeautyFilters();
    }

    /**
     * Type 0 applies one beauty option at the given progress, and type 1 applies a filter at
     * strength 1. Other types and null items are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCameraBeautyOptions(UpdateBeautyOptionsEvent event) {

        int type = event.getType();
        if (type == 0) {
            BeautyOptionsItem beautyOptionsItem = event.getBeautyOptionsItem();
            if (beautyOptionsItem != null) {
                applyBeautyOption(beautyOptionsItem.getBeautyOptionTabItem(), beautyOptionsItem.getProgress());
            }
        } else if (1 == type) {
            BeautyFilterItem beautyFilterItem = event.getBeautyFilterItem();
            if (beautyFilterItem != null) {
                applyBeautyFilter(beautyFilterItem, 1);
            }
        }
    }

    /**
     * Leaves the channel. When leaveChannel returns false the page is closed here; otherwise
     * nothing more happens in this method.
     */
    @Override
    public void onEngineNotReady() {
        if (!agoraEngine.leaveChannel()) {
            mView.closeCurrPage();
        }
    }

    @Override
    public void onCallStart() {
        agoraEngine.setLocalPreview(localSurfaceView);
        agoraEngine.resetRemoteVideo();
    }

    @Override
    public boolean isCallActive() {
        return isConnected;
    }

    public void applyBeautyFilters() {
        agoraEngine.applyBeautyFilters();
    }

    /**
     * Passing true posts the 60-second timeout. Passing false removes all pending messages, so it
     * also cancels the 30-second accept timeout.
     */
    public void scheduleTimeout(boolean schedule) {
        if (schedule) {
            timeoutHandler.sendEmptyMessageDelayed(0, 60 * 1000);
        } else {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Calls the engine's switchCamera when agoraEngine is set.
     */
    @Override
    public void hangUp() {
        if (agoraEngine != null) {
            agoraEngine.switchCamera();
        }
    }

    /**
     * Stores the value even when it is zero or negative, but only positive values update the view.
     * Hours appear only when non-zero, and minutes and seconds below 10 get an extra decoded
     * prefix. For example, 3725 gives hr 1, min (3725 % 3600) / 60 = 2 and sec 125 % 60 = 5; 59
     * gives hr 0, min 0 and sec 59.
     */
    public void updateDurationText(int totalDuration) {
        elapsedSeconds = totalDuration;
        if (elapsedSeconds > 0) {
            int hr = elapsedSeconds / 3600;
            int min = (elapsedSeconds % 3600) / 60;
            int sec = elapsedSeconds % 60;
            String res = "";
            if (hr > 0) {
                res += hr + StringHelper.decode("");
            }
            if (min < 10) {
                res += StringHelper.decode("") + min + StringHelper.decode("");
            } else {
                res += min + StringHelper.decode("");
            }
            if (sec < 10) {
                res += StringHelper.decode("") + sec;
            } else {
                res += sec;
            }
            mView.setRemoteNotice(res);

        }
    }

    /**
     * Stores the inverse of the argument in isMicEnabled and passes that stored value to
     * setLocalAudioMuted. The raw argument goes to setVideoEnabled on the view.
     */
    @Override
    public void setMicEnabled(boolean muted) {
        isMicEnabled = !muted;
        setLocalAudioMuted(isMicEnabled);
        mView.setVideoEnabled(muted);
    }

    private void setLocalAudioMuted(boolean muted) {
        if (agoraEngine != null) {
            agoraEngine.muteLocalAudio(muted);
        }
    }

    /**
     * Stores the flag and passes it to setCameraEnabled, which forwards it to muteAllRemoteAudio.
     * The flag is then mirrored on the view.
     */
    @Override
    public void setSpeakerEnabled(boolean speakerOn) {
        isSpeakerOn = speakerOn;
        setCameraEnabled(isSpeakerOn);
        mView.setRemoteAudioEnabled(speakerOn);
    }

    /**
     * The remote renderer is created and handed to the view only once; each uid that joins is
     * bound to that same SurfaceView.
     */
    private void renderRemoteView(int uid) {
        if (remoteSurfaceView == null) {
            remoteSurfaceView = agoraEngine.createRendererView();
            mView.setRemoteView(remoteSurfaceView);
        }
        agoraEngine.setRemoteVideo(remoteSurfaceView, uid);
    }

    /**
     * Stores open in isBeautyEnabled, forwards it to setBeautyEnabled, which calls
     * muteAllRemoteVideo, and shows the remote status tip with the reason.
     */
    @Override
    public void showCameraClosedTip(boolean open, String reason) {
        isBeautyEnabled = open;
        setBeautyEnabled(isBeautyEnabled);
        mView.showRemoteStatus(isBeautyEnabled, reason);
    }

    /**
     * Sends the refuse notification to the caller's accid for this room, then closes the page
     * without waiting for the send to finish.
     */
    @Override
    public void refuseCall() {
        sendNotification(CustomerNotificationMsgType.AVCHAT_REFUSE, yunxinAccid, roomId);
        mView.closeCurrPage();
    }

    /**
     * Users for whom isGoddess2 is false are stopped when answer_one_minute is 2 or 3, each case
     * with its own dialog text. callInfo must be non-null for that check. Otherwise the view's
     * onCallEnd runs before joinCall.
     */
    @Override
    public void acceptCall() {
        if (!UserInfoManager.getInstance(mContext).isGoddess2()) {
            int answer_one_minute = callInfo.getAnswer_one_minute();
            if (2 == answer_one_minute) {
                mView.showAnswerLimitDialog(StringHelper.decode(""), StringHelper.decode(""));
                return;
            } else if (3 == answer_one_minute) {
                mView.showAnswerLimitDialog("", StringHelper.decode(""));
                return;
            }
        }
        mView.onCallEnd();
        joinCall();
        joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
    }

    /**
     * Must run first: it stores the call data, starts the 60-second timeout and the looping ring,
     * and registers the message handler. localUid comes from Integer.parseInt of the user id,
     * which throws on a non-numeric id. A null callMode makes the switch throw a
     * NullPointerException. CALL requests a call from the server, while ACCEPT only shows the
     * incoming view and waits for acceptCall.
     */
    @Override
    public void startCall(int callType, AgoraCallInfoData callInfo, CallMode callMode, int callSource, String extraInfo) {
        if (YRBaseBizAppLike.getInstance().isCloseBeauty()) {
            mView.onCallStart();
        }
        scheduleTimeout(true);
        SoundManagerUtil.getInstance().playMusic(SoundMusicType.CALL_AV_CHAT_RING, true);
        ringer = new P2pMessageHandler(mView, this);
        ringer.registerObservers();
        this.callInfo = callInfo;
        // With a null callInfo, the peer, accid, room and URL fields keep their earlier values,
        // which are the field defaults on first use.
        if (this.callInfo != null) {
            this.peerUid = this.callInfo.getUser_id();
            this.yunxinAccid = this.callInfo.getYunxin_accid();
            this.roomId = this.callInfo.getRoom_id();
            this.agoraUrl = this.callInfo.getAgora_url();
        }
        this.callMode = callMode;
        this.callSource = callSource;
        this.extraInfo = extraInfo;
        this.callType = callType;

        localUid = Integer.parseInt(UserInfoManager.getInstance(mContext).getUserId());
        isLocalFirst = UserInfoManager.getInstance(mContext).isGoddess2();
        // The camera starts enabled only for isLocalFirst users.
        isCameraEnabled = isLocalFirst;
        switch (callMode) {
            case CALL:
                mView.showCallingView(isLocalFirst);
                requestCall();
                break;
            case ACCEPT:
                mView.showIncomingView(isLocalFirst);
                break;
        }

    }

    /**
     * Forwards the flag to muteAllRemoteAudio, and is skipped while agoraEngine is null.
     */
    public void setCameraEnabled(boolean enabled) {
        if (agoraEngine != null) {
            agoraEngine.muteAllRemoteAudio(enabled);
        }
    }

    /**
     * Sends peerUid to the server. A response code of 200 hides the loading view, shows the server
     * message and sets the follow status to false.
     */
    @Override
    public void rejectCall() {
        mView.showLoadingView();
        LiveRequests.rejectCall(peerUid).subscribe(new Observer<BaseRespBean>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                    mView.hideLoadingView();
                    mView.toastMessage(baseRespBean.getMessage());
                    mView.updateFollowStatus(false);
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

    private void applyBeautyOption(beauty.sdk.core.option.BeautyOption option, float value) {
        agoraEngine.setBeautyEffect(option, value);
    }

    private void applyBeautyFilter(BeautyFilterItem beautyFilterItem, float value) {
        agoraEngine.setBeautyFilter(beautyFilterItem, value);
    }

    // Reports a call event with the given details to the server.
    @Override
    public void joinChannel(String channelName, String token, int uid, int mode, String matchmakingId, String agoraToken) {
        // Packs uid, mode, matchmakingId and agoraToken into a JSON string and uploads it with
        // channelName and token through uploadChatLog. Callers pass localUid and peerUid as uid
        // and mode. The response and any error are handled silently, with both toasts turned off.
        JSONObject accessTokenExtra = new JSONObject();
        try {
            accessTokenExtra.put(StringHelper.decode(""), uid);
            accessTokenExtra.put(StringHelper.decode(""), mode);
            accessTokenExtra.put(StringHelper.decode(""), matchmakingId);
            accessTokenExtra.put(StringHelper.decode(""), agoraToken);

            LiveRequests.uploadChatLog(channelName, token, accessTokenExtra.toString()).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(mView) {

                @Override
                public void handleResult(Void data) {
                }

                @Override
                public boolean isToastCommError() {
                    return false;
                }

                @Override
                public void handleException(Throwable e, String errorMsg, String requestMethod) {
                }

                @Override
                public boolean isToastBusinessError() {
                    return false;
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Stores the inverse of closed, pushes it to the engine and shows the local status with the
     * reason. showCameraWarning calls this method with the same arguments.
     */
    @Override
    public void setCameraOn(boolean closed, String reason) {
        isCameraEnabled = !closed;
        setLocalVideoEnabled(isCameraEnabled);
        mView.showLocalStatus(closed, reason);
    }

    @Override
    public void showCameraWarning(boolean showTip, String tipMsg) {
        setCameraOn(showTip, tipMsg);
    }

    private void setLocalVideoEnabled(boolean enabled) {
        if (agoraEngine != null) {
            agoraEngine.setLocalVideoEnabled(enabled);
        }
    }

    /**
     * Forwards the flag to muteAllRemoteVideo, and is skipped while agoraEngine is null.
     */
    private void setBeautyEnabled(boolean enabled) {
        if (agoraEngine != null) {
            agoraEngine.muteAllRemoteVideo(enabled);
        }
    }

    public void setRemoteVideoVisible(boolean visible) {
        mView.setRemoteVisible(visible);
    }

    /**
     * A non-empty id that differs from roomId belongs to another call, so a toast is shown and the
     * page closes. An empty or matching id starts joinCall unless the call is already connected,
     * so repeated notices do not join twice. The stored roomId must be non-null when a non-empty
     * id arrives.
     */
    @Override
    public void onCallAccepted(String roomId) {
        if (!TextUtils.isEmpty(roomId) && !this.roomId.equals(roomId)) {
            mView.toastMessage(StringHelper.decode(""));
            mView.closeCurrPage();
        } else {
            if (isConnected) {
                return;
            }
            /**
             * 再次初始化
             */
            mView.showRemoteView();
            mView.hideLocalView();
            joinCall();
        }
    }

    /**
     * The toast is shown for any room, but the page closes only when roomId equals the stored one.
     * On the CALL side, routerToSession then also routes to the session.
     */
    @Override
    public void finishCall(String toast, String roomId, boolean routerToSession) {
        if (!TextUtils.isEmpty(toast)) {
            mView.toastMessage(toast);
        }
        if (this.roomId.equals(roomId)) {
            mView.closeCurrPage();
            if (routerToSession && CallMode.CALL == this.callMode) {
                sendCallInfoToRouter();
            }
        }
    }

    /**
     * Follows the same flow as rejectCall, but a code of 200 sets the follow status to true.
     */
    @Override
    public void cancelCall() {
        mView.showLoadingView();
        LiveRequests.cancelCall(peerUid).subscribe(new Observer<BaseRespBean>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                    mView.hideLoadingView();
                    mView.toastMessage(baseRespBean.getMessage());
                    mView.updateFollowStatus(true);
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
     * Sends a P2P custom notification whose content is a JSON object holding the type code and a
     * nested object with channelName. It goes to online users only, with push and the unread count
     * enabled. Success and failure both upload a log, and exceptions are dropped.
     */
    public void sendNotification(CustomerNotificationMsgType type, String pIMaccid, String channelName) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(pIMaccid);
        notification.setSessionType(SessionTypeEnum.P2P);
        com.alibaba.fastjson.JSONObject notifyData = new com.alibaba.fastjson.JSONObject();
        notifyData.put(StringHelper.decode(""), type.getType());
        com.alibaba.fastjson.JSONObject jsonData = new com.alibaba.fastjson.JSONObject();
        jsonData.put(StringHelper.decode(""), channelName);
        notifyData.put(StringHelper.decode(""), jsonData);
        notification.setContent(notifyData.toString());
        notification.setSendToOnlineUserOnly(true);
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = true;
        config.enableUnreadCount = true;
        notification.setConfig(config);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
            }

            @Override
            public void onFailed(int code) {
                joinChannel(roomId, StringHelper.decode(""), localUid, peerUid, roomId, StringHelper.decode(""));
            }

            @Override
            public void onException(Throwable exception) {

            }

        });
    }
}
