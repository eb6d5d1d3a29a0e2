/*
 * Read-only model for level data: four grade and experience ints for the user and a parallel
 * anchor_ set, profile strings, a first_key int and a list of LevelCardBean cards. Keys match
 * field names, and under Gson a missing int key reads as 0.
 */
package com.selvania.pay.bean;

import java.util.List;

public class GetUserLevelInfoRespBean {


    /**
     * The user_ and anchor_ fields form two parallel groups of four ints; nothing here relates
     * current_exp, exp and level_exp to each other.
     */
    private int user_grade;
    private int user_current_exp;
    private int user_exp;
    private int user_level_exp;
    private int anchor_grade;
    private int anchor_current_exp;
    private int anchor_exp;
    private int anchor_level_exp;
    private String avatar;
    private int first_key;
    private String nickname;
    private List<LevelCardBean> card_list;

    public int getUser_grade() {
        return user_grade;
    }

    public int getUser_current_exp() {
        return user_current_exp;
    }

    public int getUser_exp() {
        return user_exp;
    }

    public int getUser_level_exp() {
        return user_level_exp;
    }

    public int getAnchor_grade() {
        return anchor_grade;
    }

    public int getAnchor_current_exp() {
        return anchor_current_exp;
    }

    public int getAnchor_exp() {
        return anchor_exp;
    }

    public int getAnchor_level_exp() {
        return anchor_level_exp;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFirst_key() {
        return first_key;
    }

    public String getNickname() {
        return nickname;
    }

    public List<LevelCardBean> getCard_list() {
        return card_list;
    }
}
