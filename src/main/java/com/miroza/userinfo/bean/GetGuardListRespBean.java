/*
 * Guard list response for a user: the user's avatar, guard count and price, role and VIP level
 * ints, and an ArrayList of GuardBean entries. Each entry has age, avatar, gender, nickname, a
 * count and a user id. All fields are read-only here.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.ArrayList;

public class GetGuardListRespBean extends BaseRespBean {

    private String avatar;
    private ArrayList<GuardBean> guard_lists;
    private int guard_num;
    /**
     * guard_price is an int, unlike String prices such as ChargeInfo.price, so it needs no
     * parsing.
     */
    private int guard_price;
    private int my_roles;
    private int my_vip_level;
    private int user_roles;

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<GuardBean> getGuard_lists() {
        return guard_lists;
    }

    public int getGuard_num() {
        return guard_num;
    }

    public int getGuard_price() {
        return guard_price;
    }

    public int getMy_roles() {
        return my_roles;
    }

    public int getMy_vip_level() {
        return my_vip_level;
    }

    public int getUser_roles() {
        return user_roles;
    }

    /**
     * Non-static inner class; num is a per-guard int whose meaning this class does not define.
     */
    public class GuardBean {

        private int age;
        private String avatar;
        private int gender;
        private String nickname;
        private int num;
        private int user_id;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNum() {
            return num;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
