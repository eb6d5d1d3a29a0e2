/*
 * Declares what a call presenter needs from its screen: reading the loaded call details, switching
 * the wait and call panels, and updating the follow state, the control states, the shown text and
 * the end-of-call layout.
 */
package com.dranonor.agora.business.p2p.call;

import com.dranonor.agora.business.p2p.P2pView;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;

public interface CallInfoView extends P2pView {

    AgoraCallInfoData getCallInfo();

    void onFollowStatusChanged(boolean follow);

    void showCallView();

    void hideWaitView();

    void updateCallState(boolean connected);

    void onCallEnded(boolean showGoddessCharge);

    void resetViews(boolean isPeerRejected);

    void setCallControlsEnabled(boolean enabled);

    void showCallerName(String callerName);

    void sendCallRequest();

}
