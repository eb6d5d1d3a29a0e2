/*
 * Holds a list response of accounts: a total plus UserListEntity records, each with the token,
 * uid, nickname, avatar and grade that the guest-account screen shows and logs in with. Entries
 * are Serializable so the list can be passed as an intent extra, and they implement
 * GuestAccountListItem.
 */
package com.torrivia.loginmodule.bean;

import com.torrivia.loginmodule.business.guestaccount.GuestAccountListItem;

import java.io.Serializable;
import java.util.List;

public class LoginAccountListRespBean {

    private int total;
    private List<UserListEntity> userList;

    public int getTotal() {
        return total;
    }

    public List<UserListEntity> getUserList() {
        return userList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserList(List<UserListEntity> userList) {
        this.userList = userList;
    }

    /**
     * The token and uid of an entry are the pair sent to loginByToken when that entry is chosen.
     */
    public class UserListEntity implements GuestAccountListItem, Serializable {

        private String token;
        private String uid;
        private String nickname;
        private String avatar;
        private int user_grade;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        /**
         * Returns user_grade unchanged; the adapter passes it to BitmapUtils.getLevelIcon and also
         * prints it as the level text.
         */
        public int getLvDrawableResId() {
            return user_grade;
        }

        /**
         * Returns the same value as getNickname; the adapter reads this one.
         */
        public String getNickName() {
            return nickname;
        }
    }
}
