/*
 * Message record with a numeric msg type, user and anchor identities as text, display texts, a
 * scale, a url and an svg url, a source room id, a json string, and game-state ints: a poor flag
 * and time, user grade, boss hp, goddess status and single harm. Only goddess_status, json and
 * user_grade have setters, so just those three can change after the object exists.
 */
package com.dranonor.agora.bean;

public class QIXInfoBean {

    /**
     * msg_type : 8
     * text :
     * text2 :
     * scale :
     * url :
     * from_roomid :
     * is_poor : 0
     * user_grade : 12
     * boss_now_hp : 2052648
     * record_id : 313
     * goddess_status : 1
     * poor_time : 0
     * single_harm : 35352
     */


    private int msg_type;
    private String uid;
    private String anchor_id;
    private String user_id;
    private String user_nickname;
    private String user_avatar;
    private String nickname;
    private String avatar;
    private String msg;
    private String text;
    private String text2;
    private String scale;
    private String url;
    /**
     * from_roomid is a String here, while the MidAutumn beans hold it as an int.
     */
    private String from_roomid;
    /**
     * json is stored and returned as an opaque String; this class never parses it.
     */
    private String json;
    private int is_poor;
    private int user_grade;
    /**
     * boss_now_hp and single_harm are ints; the sample 2052648 sits far below the int limit of
     * 2147483647.
     */
    private int boss_now_hp;
    private String svg_url;
    private String record_id;
    private int goddess_status;
    private int poor_time;
    private int single_harm;

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBoss_now_hp() {
        return boss_now_hp;
    }

    public String getFrom_roomid() {
        return from_roomid;
    }

    public int getGoddess_status() {
        return goddess_status;
    }

    public int getIs_poor() {
        return is_poor;
    }

    public String getJson() {
        return json;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPoor_time() {
        return poor_time;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getScale() {
        return scale;
    }

    public int getSingle_harm() {
        return single_harm;
    }

    public String getSvg_url() {
        return svg_url;
    }

    public String getText() {
        return text;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setGoddess_status(int goddess_status) {
        this.goddess_status = goddess_status;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }
}
