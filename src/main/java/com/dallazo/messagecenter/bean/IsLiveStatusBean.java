/*
 * Carries one record_id string, null until set; the field is package-private, so same-package code
 * can assign it.
 */
package com.dallazo.messagecenter.bean;

/**
 * @描述: 直播的相关数据
 */

public class IsLiveStatusBean {
    String record_id;

    public String getRecord_id() {
        return record_id;
    }
}
