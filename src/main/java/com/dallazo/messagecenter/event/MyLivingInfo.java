/*
 * Holds a live-streaming payload: a message string and a list of anchor entries. Each entry
 * carries an anchor id, a room id, a record id, an avatar and a nickname, all with plain getters
 * and setters.
 */
package com.dallazo.messagecenter.event;

import java.util.List;

public class MyLivingInfo {

    private String msg;
    private List<LivingInfo> anchor;

    public List<LivingInfo> getAnchor() {
        return anchor;
    }

    public String getMsg() {
        return msg;
    }

    public void setAnchor(List<LivingInfo> anchor) {
        this.anchor = anchor;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared without static, so each instance needs an enclosing MyLivingInfo; created directly,
     * it takes the form outer.new LivingInfo().
     */
    public class LivingInfo {

        private int anchor_id;
        private int room_id;
        private String avatar;
        private int record_id;
        private String nickname;

        public int getAnchor_id() {
            return anchor_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRecord_id() {
            return record_id;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }
    }
}
