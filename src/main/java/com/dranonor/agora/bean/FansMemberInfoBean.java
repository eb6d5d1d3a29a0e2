/*
 * Holds six member fields with getters only. days and familiarity are ints that default to 0, and
 * the other four are Strings that default to null.
 */
package com.dranonor.agora.bean;

public class FansMemberInfoBean {
    private String avatar;
    private int days;
    private int familiarity;
    private String icon;
    private String nickname;
    private String short_name;

    public String getAvatar() {
        return avatar;
    }

    public int getDays() {
        return days;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShort_name() {
        return short_name;
    }
}
