package com.dallazo.messagecenter.bean;

/**
 * 私聊列表中的一个用户
 */
public class SecretInfo {

    /**
     * Getter-only. Fields stay 0 or null unless filled by field name.
     */
    private int uid;
    private String yunxin_accid;
    private String nickname;
    private int user_grade;
    private String avatar;
    /**
     * 在线状态：3 忙碌，2 离线，其余 空闲
     */
    private int online_status;
    /**
     * Kept as the raw string, with no parsing or time zone handling here.
     */
    private String last_login_time;
    /**
     * 米族等级，大于0即为米族
     */
    private int rice_level;

    public int getUid() {
        return uid;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public int getRice_level() {
        return rice_level;
    }

    /**
     * Only strictly positive levels count: level 1 gives true, while 0 or a negative level gives
     * false.
     */
    public boolean isRice() {
        return rice_level > 0;
    }
}
