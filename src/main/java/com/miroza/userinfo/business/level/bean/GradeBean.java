/*
 * Mutable holder pairing an image resource id with the text that describes how to reach a grade;
 * GradeAdapter reads both when binding a row, and setters allow changes after construction.
 */
package com.miroza.userinfo.business.level.bean;

public class GradeBean {

    private int resId;
    private String upgrade_conditions;

    public GradeBean(int resId, String upgrade_conditions) {
        this.resId = resId;
        this.upgrade_conditions = upgrade_conditions;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUpgrade_conditions() {
        return upgrade_conditions;
    }

    public void setUpgrade_conditions(String upgrade_conditions) {
        this.upgrade_conditions = upgrade_conditions;
    }
}
