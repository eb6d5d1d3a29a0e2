/*
 * Presenter contract for the open-live-room screen, implemented by OpenLiveRoomPresenter2: it
 * loads beauty options and room info, applies beauty settings and starts a live with a title.
 */
package com.dranonor.agora.business.openliveroom;

import com.mivatia.base.mvp.YRBaseContract;

public interface OpenLiveRoomPresenter extends YRBaseContract.BasePresenter {

    void loadBeautyOptions();

    void applyBeautySettings();

    void loadLiveRoomInfo();

    void startLive(String title);

}
