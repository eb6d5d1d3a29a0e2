/*
 * Response carrying the block list as an ArrayList of BlackListItemBean, each entry with age,
 * avatar, gender, nickname and user id.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.ArrayList;

public class BlackListResBean extends BaseRespBean {

    private ArrayList<BlackListItemBean> black_lists;

    public ArrayList<BlackListItemBean> getBlack_lists() {
        return black_lists;
    }

    /**
     * Non-static inner class, so each entry holds a reference to its enclosing response. Its
     * fields have getters only and default to 0 or null when never assigned.
     */
    public class BlackListItemBean {
        private int age;
        private String avatar;
        private int gender;
        private String nickname;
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

        public int getUser_id() {
            return user_id;
        }
    }
}
