/*
 * Declares the call-control operations added to P2pPresenter: starting a call from its call info,
 * joining a channel with its key and secret, answering, refusing, rejecting or hanging up,
 * reporting call start or an engine that is not ready, asking whether a call is active, and
 * setting camera state with a reason.
 */
package com.evdedex.agora.business.p2p.contract;

import com.dranonor.agora.business.p2p.P2pPresenter;
import com.dranonor.agora.constant.CallMode;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;

public interface VoiceChatCallback extends P2pPresenter {

    void startCall(final int callType, final AgoraCallInfoData agoraCallInfoData, final CallMode callMode, final int peerId, final String roomId);

    void joinChannel(final String channelName, final String vendorKey, final int callType, final int peerId, final String roomId, final String channelSecret);

    void hangUp();

    void onCallStart();

    boolean isCallActive();

    // 挂断
    void onEngineNotReady();

    void refuseCall();

    void acceptCall();

    // 取消关注
    void rejectCall();

    void setCameraOn(boolean closed, String reason);

}
