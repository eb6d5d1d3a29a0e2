/*
 * Carries a list of live items for refreshing the live room slide. It has no constructor, so the
 * list stays null until setListData is called, and the getter returns the stored reference itself.
 */
package com.dranonor.agora.event;

import com.dranonor.agora.bean.LiveItemBean;

import java.util.List;

public class RefreshLiveRoomSlideEvent {

    List<LiveItemBean> listRecordData;


    public List<LiveItemBean> getListData() {
        return listRecordData;
    }

    public void setListData(List<LiveItemBean> listRecordData) {
        this.listRecordData = listRecordData;
    }
}
