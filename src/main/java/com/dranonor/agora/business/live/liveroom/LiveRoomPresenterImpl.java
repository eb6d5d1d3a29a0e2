/*
 * Runs the anchor side of a live room. initRoom stores the room, record and push URL, then fetches
 * room info, starts Agora broadcasting and joins the NIM chat room, in that order. The RTC engine,
 * local preview and chat observer are created once and reused. stopPublish tears down the
 * observer, chat room, push URL and channel, and is reached from both closeLiveRoom and onDestroy.
 * PK callbacks share pkId and leadSide: showPkInvite records the id that refreshPkResult and
 * showLotteryTip use later.
 */
package com.dranonor.agora.business.live.liveroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.dranonor.agora.AgoraEngine;
import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.CloseRoomInfo;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.PKMessageBean;
import com.dranonor.agora.bean.RoomPKBean;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pelvora.usermanager.UserInfoManager;

import java.util.Collections;
import java.util.List;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * 主播端直播间：开播推流（声网）、聊天室、关播、pk状态上报
 */
public class LiveRoomPresenterImpl extends YRBasePresenter<LiveRoomView> implements LiveRoomPresenter {

    /** 主播关播 */
    private static final int NOTICE_CLOSE = 1;

    /**
     * Set together by initRoom; the room info request, the channel join and the chat room join all
     * read these, so they are null until then.
     */
    private String roomId;
    private String recordId;
    private String pushUrl;
    /**
     * Created lazily by startPublish and kept for the presenter's lifetime; null when creation
     * failed, and every user checks for that.
     */
    private RtcEngine rtcEngine;
    /**
     * Local camera preview; bound to the engine once, then re-added to the view on each
     * startPublish.
     */
    private SurfaceView localView;
    /**
     * Chat room observer; created on the first join, started with the chat room and stopped in
     * stopPublish.
     */
    private LiveRoomObserver observer;
    /**
     * Null unless the constructor got a YRBaseActivity; the gift, PK and contribution dialogs then
     * do nothing.
     */
    private LiveRoomDialogManager dialogManager;
    /** 当前pk，暴击时段领先的一方（0 持平，1 自己，2 对方） */
    private int pkId;
    /**
     * Starts at 0, so the first non-zero side passed to showLotteryTip opens the contribution
     * list.
     */
    private int leadSide;

    public LiveRoomPresenterImpl(Context context, LiveRoomView view) {
        super(context, view);
        if (context instanceof YRBaseActivity) {
            dialogManager = new LiveRoomDialogManager((YRBaseActivity) context);
        }
    }

    /**
     * 进入直播间：拉取房间信息、开始推流、进入聊天室
     */
    @Override
    public void initRoom(String roomId, String recordId, String pushUrl) {
        // The fields are set before the three calls because each of those calls reads them.
        this.roomId = roomId;
        this.recordId = recordId;
        this.pushUrl = pushUrl;
        refreshLiveRoom();
        startPublish();
        joinChatRoom();
    }

    /**
     * Profile and broadcaster role are set before video is enabled and the channel is joined, so
     * the anchor joins as a sender. Uid 0 lets the SDK assign one. The push URL is added after
     * joining and without transcoding, and an empty URL skips the CDN push.
     */
    private void startPublish() {
        if (rtcEngine == null) {
            AgoraEngine.getInstance().init(mContext);
            rtcEngine = AgoraEngine.getInstance().createEngine();
        }
        // Engine creation can still fail; then nothing is published.
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        rtcEngine.enableVideo();
        // Created only once, so repeated calls do not bind a second canvas; HIDDEN mode crops the
        // camera picture to fill the view.
        if (localView == null) {
            localView = RtcEngine.CreateRendererView(mContext);
            rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        mView.addVideoView(localView);
        rtcEngine.joinChannel(AgoraEngine.getInstance().getToken(), roomId, null, 0);
        if (!TextUtils.isEmpty(pushUrl)) {
            rtcEngine.addPublishStreamUrl(pushUrl, false);
        }
    }

    private void joinChatRoom() {
        // Without a room id there is no chat room to log into, and no observer or history.
        if (roomId == null) {
            return;
        }
        NimUIKit.loginroom(roomId);
        if (observer == null) {
            observer = new LiveRoomObserver(mView, this);
        }
        observer.startObserving();
        MsgTypeEnum[] typeEnums = new MsgTypeEnum[]{MsgTypeEnum.text, MsgTypeEnum.image};
        // Pulls at most 10 text or image messages older than now.
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(roomId, System.currentTimeMillis(), 10, QueryDirectionEnum.QUERY_OLD, typeEnums).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> param) {
                // QUERY_OLD walks backwards from the current time, so the list is reversed to put
                // the oldest message first.
                Collections.reverse(param);
                mView.showMsgList(param);
            }

            // History errors are ignored; the room still works without the backlog.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void refreshLiveRoom() {
        // Also called by initRoom. startLive returns the room data for recordId, which is shown on
        // success; errors only toast the server message.
        LiveRequests.startLive(recordId)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<LiveItemBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.toastMessage(msg);
                    }

                    @Override
                    public void handleResult(LiveItemBean item) {
                        mView.showLiveInfo(item);
                    }
                });
    }

    @Override
    public void closeLiveRoom() {
        // Publishing stops before the close request, so the stream ends even if the request fails;
        // showCloseRoom runs either way, with null on failure.
        stopPublish();
        LiveRequests.closeRoom(recordId, 0)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<CloseRoomInfo>(mView) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.showCloseRoom(null);
                    }

                    @Override
                    public void handleResult(CloseRoomInfo info) {
                        mView.showCloseRoom(info);
                    }
                });
    }

    /**
     * Order: stop observing, leave the chat room, remove the CDN push URL while still in the
     * channel, then leave the channel.
     */
    private void stopPublish() {
        if (observer != null) {
            observer.stopObserving();
        }
        if (roomId != null) {
            NimUIKit.exitChatRoom(roomId);
        }
        if (rtcEngine != null) {
            if (!TextUtils.isEmpty(pushUrl)) {
                rtcEngine.removePublishStreamUrl(pushUrl);
            }
            rtcEngine.leaveChannel();
        }
    }

    /**
     * pk结束：结束跨房间连麦，收起pk界面
     */
    @Override
    public void onLiveStop() {
        if (rtcEngine != null) {
            // Ends the cross-channel relay used during PK; the engine is null if publishing never
            // started.
            rtcEngine.stopChannelMediaRelay();
        }
        mView.hidePkView();
    }

    /**
     * pk结束后确认关闭pk
     */
    @Override
    public void updatePkScore(int pkId, int roomId) {
        // Sends confirmPkClose for the given pk and room; the response and any error are dropped.
        LiveRequests.confirmPkClose(pkId, roomId)
                .map(RxUtil.handleResponseEx())
                .subscribe(emptySubscriber());
    }

    /**
     * pk结果出来后上报pk连接状态：随后的onLiveStop结束跨房间连麦，连接状态为0（1为连通）
     */
    @Override
    public void refreshPkResult() {
        // Uses the pkId stored by showPkInvite, so the report carries 0 as the pk id when no
        // invite has been seen.
        LiveRequests.reportAction(pkId, 0)
                .map(RxUtil.handleResponseEx())
                .subscribe(emptySubscriber());
    }

    @Override
    public void showGiftBox() {
        if (dialogManager != null) {
            dialogManager.showGiftTreasureDialog(roomId, 1);
        }
    }

    @Override
    public void showH5Page(String url, String title, String roomType) {
        AppNavigator.openLiveRoomWebviewWithTitle(mContext, url, title);
    }

    /**
     * 上报pk日志
     */
    @Override
    public void showPkInvite(int pkId, int type, String title, int uid, String roomId) {
        // Kept for refreshPkResult and showLotteryTip.
        this.pkId = pkId;
        LiveRequests.uploadPkLog(pkId, type, title, uid, roomId)
                .map(RxUtil.handleResponseEx())
                .subscribe(emptySubscriber());
    }

    @Override
    public void showPkMessage(PKMessageBean messageBean) {
        mView.openPkArena(messageBean);
    }

    /**
     * pk结束（对方或自己结束）：收起pk界面
     */
    @Override
    public void showPkStart(RoomPKBean pkBean) {
        // Same path as onLiveStop: stops the relay and hides the PK view.
        onLiveStop();
    }

    @Override
    public void showNotice(String name, int type, String content) {
        // Type 1 closes the whole room; other notices toast their content, and empty content shows
        // nothing.
        if (type == NOTICE_CLOSE) {
            closeLiveRoom();
        } else if (!TextUtils.isEmpty(content)) {
            mView.toastMessage(content);
        }
    }

    /**
     * 主播点击发起pk按钮：pk设置弹窗
     */
    @Override
    public void showPkDialog(String roomId, int pk_id, boolean isAnchor) {
        if (dialogManager != null) {
            dialogManager.showPkDialogWithInvite(pk_id, UserInfoManager.getInstance(mContext).getUserId(), roomId, isAnchor);
        }
    }

    @Override
    public void showRankList() {
        mView.showRankList();
    }

    /**
     * 暴击时段领先的一方变化时，弹出该方的pk贡献榜
     */
    @Override
    public void showLotteryTip(int winSide) {
        // Opens the list only when some side leads and it differs from the last one; leadSide is
        // updated in every case. Example: calls with 1, 1, 2, 0, 2 open it for the first 1, for
        // the 2, and for the last 2, because the 0 reset leadSide. The user id is parsed as an int
        // for the request.
        if (winSide != 0 && winSide != leadSide && dialogManager != null) {
            dialogManager.showPkResult(pkId, Integer.parseInt(UserInfoManager.getInstance(mContext).getUserId()), winSide);
        }
        leadSide = winSide;
    }

    /**
     * 回到直播间时恢复摄像头采集
     */
    @Override
    public void onStart() {
        if (rtcEngine != null) {
            // Turns local capture back on; nothing happens if the engine was never created.
            rtcEngine.enableLocalVideo(true);
        }
    }

    @Override
    public void onDestroy() {
        // Stream and chat room go down before the base presenter cleans up.
        stopPublish();
        super.onDestroy();
    }

    /**
     * For fire-and-forget reports: success and errors are both ignored, so callers get no
     * feedback.
     */
    private CommObservableSubscriber<Void> emptySubscriber() {
        return new CommObservableSubscriber<Void>(mView) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
            }

            @Override
            public void handleResult(Void result) {
            }
        };
    }
}
