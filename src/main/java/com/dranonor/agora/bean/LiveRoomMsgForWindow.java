/*
 * Groups three separate lists of LiveRoomFloatWindowBean entries, each exposed through a getter
 * only; a list that was never filled comes back as null.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class LiveRoomMsgForWindow {


    private List<LiveRoomFloatWindowBean> list_anchor;
    private List<LiveRoomFloatWindowBean> list_hour;
    private List<LiveRoomFloatWindowBean> list_wstar;

    public List<LiveRoomFloatWindowBean> getList_anchor() {
        return list_anchor;
    }

    public List<LiveRoomFloatWindowBean> getList_hour() {
        return list_hour;
    }

    public List<LiveRoomFloatWindowBean> getList_wstar() {
        return list_wstar;
    }


}
