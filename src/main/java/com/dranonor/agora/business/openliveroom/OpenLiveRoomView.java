/*
 * Screen side of the open-live-room MVP contract, implemented by OpenLiveRoomSettingActivity: it
 * receives beauty option or filter changes with their float values, and the room info to display.
 */
package com.dranonor.agora.business.openliveroom;

import com.dranonor.agora.bean.LiveProjectBean;
import com.prireren.agora.bean.BeautyFilterItem;
import com.mivatia.base.mvp.YRBaseContract;

import beauty.sdk.core.option.BeautyOption;

public interface OpenLiveRoomView extends YRBaseContract.BaseView {
    void onBeautyOptionChanged(BeautyOption option, float value);

    void onBeautyFilterChanged(BeautyFilterItem filter, float value);

    void showRoomInfo(LiveProjectBean bean);
}
