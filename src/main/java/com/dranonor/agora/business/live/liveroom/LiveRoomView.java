/*
 * Display contract for the live room screen, extending the base MVP view. LiveRoomObserver drives
 * it through appendMessage, openPkArena and onLotteryConfirmed. The remaining methods cover video
 * surfaces, room info, the viewer count, the ranking list, PK state and the room-closed screen.
 */
package com.dranonor.agora.business.live.liveroom;

import android.view.SurfaceView;

import com.dranonor.agora.bean.CloseRoomInfo;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.PKMessageBean;
import com.mivatia.base.mvp.YRBaseContract;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface LiveRoomView extends YRBaseContract.BaseView {

    void showLiveInfo(LiveItemBean liveItemBean);

    void addVideoView(SurfaceView surfaceView);

    void addRemoteView(SurfaceView surfaceView);

    void removeVideoView(SurfaceView surfaceView);

    void appendMessage(ChatRoomMessage msg);

    void showMsgList(List<ChatRoomMessage> mMsgList);

    void updateViewerCount(int roomPersons);

    void showRankList();

    void showCloseRoom(CloseRoomInfo entity);

    void openPkArena(PKMessageBean messageEntity);

    void hidePkView();

    void showPkMessage(PKMessageBean entity, boolean isCancel);

    void onLotteryConfirmed();
}
