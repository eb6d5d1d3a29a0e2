/*
 * Plain mutable model pairing a left and a right user with their titles, a middle icon, a
 * background and title image, a description, a scale factor and a duration. Each field has a
 * getter and a setter, and no method checks or derives anything, so nulls and zeros are stored
 * exactly as given.
 */
package com.mivatia.base.bean;

public class YRCommonFestivalBean {

    /**
     * Both user slots stay null until set. The getters hand back the same UserInfoBean instance,
     * so changes made to it show through this bean.
     */
    private UserInfoBean leftUser;
    private UserInfoBean rightUser;
    private String leftTitle;
    private String rightTitle;
    private String middleIcon;
    private double scale;
    private String backgroundImg;
    private String titleImg;
    private String desc;
    private int duration;


    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getDesc() {
        return desc;
    }

    public int getDuration() {
        return duration;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public UserInfoBean getLeftUser() {
        return leftUser;
    }

    public String getMiddleIcon() {
        return middleIcon;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public UserInfoBean getRightUser() {
        return rightUser;
    }

    public double getScale() {
        return scale;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setLeftUser(UserInfoBean leftUser) {
        this.leftUser = leftUser;
    }

    public void setMiddleIcon(String middleIcon) {
        this.middleIcon = middleIcon;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setRightUser(UserInfoBean rightUser) {
        this.rightUser = rightUser;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    /**
     * Minimal user reference whose only constructor takes all three values. uid is kept as a
     * String here, unlike the int uid in CommentInfo.
     */
    public static class UserInfoBean{
        private String nickname;
        private String avatar;
        private String uid;

        public UserInfoBean(String nickname, String avatar, String uid) {
            this.nickname = nickname;
            this.avatar = avatar;
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
