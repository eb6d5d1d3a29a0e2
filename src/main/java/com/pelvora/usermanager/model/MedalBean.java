/*
 * Describes one medal: its id, name and remark, two icon strings, its numeric type, status and
 * counters, and whether the user has it. Every field is private with a getter only, so values come
 * only from deserialization. A new instance has 0 for each int and null for each string.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class MedalBean implements Serializable {
    public String getComplete_text() {
        return complete_text;
    }

    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_gray() {
        return icon_gray;
    }

    /**
     * id is an int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public int getIs_get() {
        return is_get;
    }

    public int getMedal_type() {
        return medal_type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPoints() {
        return points;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getSub_type() {
        return sub_type;
    }

    private String complete_text;
    private int duration;
    private String icon;
    private String icon_gray;
    private int id;
    private int is_get;
    private int medal_type;
    private String name;
    private int num;
    private int points;
    private String remark;
    private int status;
    private int sub_type;
}
