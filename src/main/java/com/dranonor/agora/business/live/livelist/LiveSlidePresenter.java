/*
 * Presenter requests for entering or leaving a room by record id and loading a room's tasks.
 */
package com.dranonor.agora.business.live.livelist;

import com.mivatia.base.mvp.YRBaseContract;

public interface LiveSlidePresenter extends YRBaseContract.BasePresenter {
    void enterRoom(String recordId);
    void loadRoomTasks(String roomId);
    void leaveRoom(String recordId);
}
