/*
 * Groups one user's medal data: a total count, the medals not yet received and those received, a
 * received count, and that user's live-room info.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class GiftInfoResult {


    /**
     * all_num and received_num are stored apart from the two lists, so nothing here keeps them
     * equal to the list sizes.
     */
    private int all_num;

    /**
     * Null, not empty, until set.
     */
    private List<MedalInfo> no_received;

    private List<MedalInfo> received;

    private int received_num;
    private LiveRoomUserInfo user_info;

    public int getAll_num() {
        return all_num;
    }

    public List<MedalInfo> getNo_received() {
        return no_received;
    }

    public List<MedalInfo> getReceived() {
        return received;
    }

    public int getReceived_num() {
        return received_num;
    }

    public LiveRoomUserInfo getUser_info() {
        return user_info;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public void setNo_received(List<MedalInfo> no_received) {
        this.no_received = no_received;
    }

    public void setReceived(List<MedalInfo> received) {
        this.received = received;
    }

    public void setReceived_num(int received_num) {
        this.received_num = received_num;
    }

    public void setUser_info(LiveRoomUserInfo user_info) {
        this.user_info = user_info;
    }
}
