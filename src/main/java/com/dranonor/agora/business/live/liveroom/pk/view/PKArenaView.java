package com.dranonor.agora.business.live.liveroom.pk.view;

import com.mivatia.base.mvp.YRBaseContract;

public interface PKArenaView extends YRBaseContract.BaseView{
    void showSendPanel();

    void showAcceptPanel();

    void hideSendPanel();

    void clearContent();

    void setRoomId(int roomId);
}
