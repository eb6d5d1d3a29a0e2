/*
 * Pairs two lists of online users, one for watchers and one for guardians, with setters that keep
 * the given list references and getters that return them unchanged.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class LiveRoomOnLineUserListBean {

    private List<LiveRoomOnlineUserBean> watch_list;
    private List<LiveRoomOnlineUserBean> guardian_list;

    public List<LiveRoomOnlineUserBean> getWatch_list() {
        return watch_list;
    }

    public List<LiveRoomOnlineUserBean> getGuardian_list() {
        return guardian_list;
    }

    public void setWatch_list(List<LiveRoomOnlineUserBean> watch_list) {
        this.watch_list = watch_list;
    }

    public void setGuardian_list(List<LiveRoomOnlineUserBean> guardian_list) {
        this.guardian_list = guardian_list;
    }
}
