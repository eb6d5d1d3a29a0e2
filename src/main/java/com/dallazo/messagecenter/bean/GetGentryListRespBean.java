/*
 * Response bean carrying a list of gentry users on top of whatever BaseRespBean holds. Each entry
 * is a GentryData with id, nickname, per_sign, online status, rice and VIP levels, gender, avatar
 * and yunxin_accid.
 */
package com.dallazo.messagecenter.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

/**
 * @Desc 贵族列表Bean
 */
public class GetGentryListRespBean extends BaseRespBean {

    private List<GentryData> gentry_lists;

    /**
     * The accessors are named getLists/setLists while the field is gentry_lists, so
     * JavaBeans-style property lookup sees "lists" and field-based mapping sees "gentry_lists".
     */
    public List<GentryData> getLists() {
        return gentry_lists;
    }

    public void setLists(List<GentryData> gentry_lists) {
        this.gentry_lists = gentry_lists;
    }

    /**
     * Static, so it needs no enclosing instance. It has only getters, so its fields can be filled
     * only from inside the class or by reflection.
     */
    public static class GentryData {
        private int user_id;
        private String nickname;
        private String per_sign;
        private int online_status;
        private int rice_level;
        private int vip_level;
        private int gender;
        private String avatar;
        private String yunxin_accid;

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline_status() {
            return online_status;
        }

        public String getPer_sign() {
            return per_sign;
        }

        public int getRice_level() {
            return rice_level;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVip_level() {
            return vip_level;
        }

        public String getYunxin_accid() {
            return yunxin_accid;
        }
    }
}
