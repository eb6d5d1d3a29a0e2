/*
 * Profile of a user as seen from a live room: identity and avatar, mute, block and follow state,
 * fan and follow counts, user and anchor grades with experience values, a gift wall, and room and
 * record ids. Most fields are read-only; only current_anchor_id and the two experience fields have
 * setters.
 */
package com.dranonor.agora.bean;

import com.google.gson.annotations.SerializedName;

public class LiveRoomUserInfo {

    private String user_medal;
    /**
     * uid is a String here, unlike current_anchor_id and room_id, which are ints.
     */
    private String uid;
    /**
     * is_muted and is_black are ints rather than booleans, returned exactly as stored.
     */
    private int is_muted;
    private int is_black;
    private int fans_num;
    private int follow_num;
    private String avatar;
    private String nickname;
    private int user_grade;
    private int anchor_grade;
    private int follow_status;
    /**
     * gift_wall is a nested MedalInfoResult returned by reference and may be null.
     */
    private MedalInfoResult gift_wall;
    private String address;
    private int current_anchor_id;//主播uid
    /**
     * Gson reads and writes this field under the JSON key user_need_exp rather than the field
     * name, so renaming the Java field is harmless but changing the annotation value breaks the
     * mapping.
     */
    @SerializedName("user_need_exp")
    private int user_next_experience;//用户经验
    /**
     * Mapped the same way to the key anchor_need_exp.
     */
    @SerializedName("anchor_need_exp")
    private int anchor_next_experience;//主播经验

    /**
     * Returns live_status, which is declared just below; Java allows a method to refer to a field
     * declared later in the class.
     */
    public int getLive_status() {
        return live_status;
    }

    private int live_status;
    private String avatar_frame;

    public int getSend_num() {
        return send_num;
    }

    private int goddess_status;

    public int getGoddess_status() {
        return goddess_status;
    }

    private int is_manager;
    private int send_num;
    private int room_id;
    private String yunxin_accid;

    public int getMedal_num() {
        return medal_num;
    }

    private int medal_num;
    private int record_id;
    private int need_num;

    public int getRecord_id() {
        return record_id;
    }

    public int getNeed_num() {
        return need_num;
    }

    public int getUser_next_experience() {
        return user_next_experience;
    }

    public int getAnchor_next_experience() {
        return anchor_next_experience;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public MedalInfoResult getGift_wall() {
        return gift_wall;
    }

    public int getCurrent_anchor_id() {
        return current_anchor_id;
    }

    public void setCurrent_anchor_id(int current_anchor_id) {
        this.current_anchor_id = current_anchor_id;
    }

    public String getUser_medal() {
        return user_medal;
    }

    public String getUid() {
        return uid;
    }

    public int getIs_muted() {
        return is_muted;
    }

    public int getIs_black() {
        return is_black;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public int getAnchor_grade() {
        return anchor_grade;
    }

    public String getAddress() {
        return address;
    }

    public void setUser_next_experience(int user_next_experience) {
        this.user_next_experience = user_next_experience;
    }

    public void setAnchor_next_experience(int anchor_next_experience) {
        this.anchor_next_experience = anchor_next_experience;
    }

}
