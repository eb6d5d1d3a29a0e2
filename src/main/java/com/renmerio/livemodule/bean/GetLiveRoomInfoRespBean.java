/*
 * Holds a response that extends BaseRespBean with a list of live room entries, each a plain
 * getter/setter record of one room and its anchor. Its fields match LiveInfoBean in
 * GetRecommendListRespBean except that LiveInfoBean adds url and banner. The classes here have no
 * logic, so readers get exactly what was set.
 */
package com.renmerio.livemodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetLiveRoomInfoRespBean extends BaseRespBean {

    /**
     * Null until setData is called, so callers should check it before iterating.
     */
    private List<LiveRoomInfoBean> data;

    public List<LiveRoomInfoBean> getData() {
        return data;
    }

    public void setData(List<LiveRoomInfoBean> data) {
        this.data = data;
    }

    /**
     * Static nested so entries can be created without an enclosing response object.
     */
    public static class LiveRoomInfoBean {

        private String room_id;
        private String user_id;
        private String nickname;
        private String avatar;
        /**
         * Numeric, unlike room_id and user_id, which are strings.
         */
        private int record_id;
        private int online_status;
        private String live_cover;
        private String area;
        private String anchor_grade;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller.
         */
        private String online_num;
        private int pk_status;
        private int draw_status;
        private int goddess_status;

        /**
         * Accessor only. No setter exists for this field, so it is only filled by whatever fills
         * the fields directly.
         */
        private String mark_url;

        public String getAnchor_grade() {
            return anchor_grade;
        }

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getDraw_status() {
            return draw_status;
        }

        public int getGoddess_status() {
            return goddess_status;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public String getMark_url() {
            return mark_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnline_num() {
            return online_num;
        }

        public int getOnline_status() {
            return online_status;
        }

        public int getPk_status() {
            return pk_status;
        }

        public int getRecord_id() {
            return record_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAnchor_grade(String anchor_grade) {
            this.anchor_grade = anchor_grade;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDraw_status(int draw_status) {
            this.draw_status = draw_status;
        }

        public void setGoddess_status(int goddess_status) {
            this.goddess_status = goddess_status;
        }

        public void setLive_cover(String live_cover) {
            this.live_cover = live_cover;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline_num(String online_num) {
            this.online_num = online_num;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
