/*
 * Declares the call actions a screen can trigger on its presenter: starting a call with its
 * parameters, hanging up, refusing, answering and changing the follow state.
 */
package com.dranonor.agora.business.p2p.call;

import com.dranonor.agora.business.p2p.P2pPresenter;
import com.dranonor.agora.constant.CallMode;

public interface CallStartable extends P2pPresenter {
    public void startCall(int userId, CallMode callType, int callId, String callerAccount, String roomId, String callToken);

    void hangUp();

    void refuseCall();

    // 接听
    void onCallAccepted();

    // 关注 / 取消关注对方
    void acceptCall();

    void declineCall();

}
