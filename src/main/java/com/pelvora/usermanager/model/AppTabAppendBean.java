/*
 * Has no setters, so its fields stay null or 0 unless filled field by field, as a deserializer
 * does.
 */
package com.pelvora.usermanager.model;

/**
 * 直播 tab 额外追加的子页签
 */
public class AppTabAppendBean {

    private String id;
    private String title;
    private int show_style;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getShow_style() {
        return show_style;
    }
}
