/*
 * Holds one user's head image entry: uid, avatar, anchor flag and grade, fixed at construction
 * since there are no setters.
 */
package com.dranonor.agora.bean;

import java.util.Objects;

public class HeadImageBean implements java.io.Serializable {
    private String uid;
    private String avatar;
    private int is_anchor;
    private int grade;

    /**
     * Takes avatar before uid, the reverse of the field order.
     */
    public HeadImageBean(String avatar,String uid,int is_anchor,int grade){
        this.avatar = avatar;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.grade = grade;
    }

    public String getUid() {
        return uid;
    }
    public String getAvatar() {
        return avatar;
    }

    public int getIs_anchor() {
        return is_anchor;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Equal when the uid strings match, both null included; avatar, is_anchor and grade are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeadImageBean bean = (HeadImageBean) o;
        return Objects.equals(uid,bean.uid);
    }

}
