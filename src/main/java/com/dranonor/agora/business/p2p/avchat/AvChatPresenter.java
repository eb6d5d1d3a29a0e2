/*
 * Contract for the presenter that asks the server whether a one-to-one audio or video call may
 * start.
 */
package com.dranonor.agora.business.p2p.avchat;

import com.mivatia.base.mvp.YRBaseContract;

public interface AvChatPresenter extends YRBaseContract.BasePresenter {
    void checkCanAvChat(int callType, int isCalled, int chatMode, int scene, String type, String sessionId);
}
