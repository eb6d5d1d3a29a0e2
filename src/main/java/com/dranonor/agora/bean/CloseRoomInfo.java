/*
 * Bundles several counters and texts with a UserDonate holder, which pairs a UserDonateBean list
 * with a count kept as a String. closeInfo is the only field with a setter.
 */
package com.dranonor.agora.bean;

import java.io.Serializable;
import java.util.List;

public class CloseRoomInfo {
    private String closeInfo;
    private int credit;
    private String duration;
    private int fans_num;
    private int online_num;
    private UserDonate user_donate;

    public String getCloseInfo() {
        return closeInfo;
    }

    public int getCredit() {
        return credit;
    }

    public String getDuration() {
        return duration;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getOnline_num() {
        return online_num;
    }

    public UserDonate getUser_donate() {
        return user_donate;
    }

    public void setCloseInfo(String closeInfo) {
        this.closeInfo = closeInfo;
    }

    public class UserDonate implements Serializable {
        private List<UserDonateBean> list;
        /**
         * num is stored apart from list and is not computed from its size, so the two can
         * disagree.
         */
        private String num;

        public List<UserDonateBean> getList() {
            return list;
        }

        public String getNum() {
            return num;
        }
    }
}
