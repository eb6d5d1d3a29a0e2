/*
 * Flat container for one live room message, holding fields for the sender, an optional target
 * user, gifts, currency, entry data, mutes, recommended items, a head image list and prize text
 * side by side. Nothing in the class ties any field to the value of type or msg_type, so whichever
 * fields a message does not set stay null, or 0 for ints. Most fields have a getter and a setter
 * that store and return the value unchanged; seven have only a getter. Lists and nested objects
 * are kept as the references given, with no copying.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.ChatFrameBean;

import java.util.List;

public class LiveRoomMsgBean {

    private int type;
    private String message;
    /**
     * User ids are kept as String here, while to_user_id below is an int, so comparing the two
     * needs a conversion.
     */
    private String user_id;
    private String user_nickname;
    private String user_avatar;
    /**
     * Has a getter but no setter, unlike user_avatar, so code that builds a message through the
     * setters cannot fill it.
     */
    private String avatar;
    private int user_grade;
    private int anchor_grade;
    private int user_guardian;
    /**
     * Holds whatever ChatFrameBean the setter receives; the getter returns that same reference,
     * possibly null.
     */
    private ChatFrameBean chat_frame;
    private String avatar_frame;
    /**
     * show_in_chat is an int and its setter accepts any value, including negatives.
     */
    private int show_in_chat;
    private int user_rice_level;
    /**
     * Gift id, count and currency amounts are Strings, so callers must parse them before any
     * arithmetic; nothing here checks that they hold digits.
     */
    private String gift_id;
    private String gift_name;
    private String gift_icon;
    private String gift_num;
    private String gift_images;
    private String gold;
    private String gold_name;
    /**
     * is_new is an int, not a boolean; any value given to the setter is kept.
     */
    private int is_new;
    private String rice_level_text;
    private int user_live_status;
    private String scale;
    private String short_name;
    /**
     * msg_type, status and msg match the int, int and String fields of the same names in
     * LiveLotteryBean and LiveRoomPetStatusBean.
     */
    private int msg_type;
    private int status;
    private String msg;
    private int enter_type;
    /**
     * record_id is an int, whereas live_record_id further down is a String with only a getter; the
     * two are stored independently.
     */
    private int record_id;
    /**
     * Kept as a String exactly as set; nothing here parses it as a time.
     */
    private String mute_end_time;
    private int baoji;
    /**
     * pkId has a getter but no setter, so it stays 0 on an instance built through the setters.
     */
    private int pkId;
    /**
     * Stored as a String; no numeric check is made.
     */
    private String week_balance;
    /**
     * The setter keeps the caller's list, so adding to it afterwards changes what getRecommend
     * returns; a null list stays null.
     */
    private List<LiveItemBean> recommend;
    /**
     * scene is a plain int; no value is checked or mapped to a meaning here.
     */
    private int scene;
    /**
     * Same reference handling as recommend: the list passed to setHead_list is the one
     * getHead_list hands back.
     */
    private List<HeadImageBean> head_list;
    private String online_num;
    private String to_user_avatar;
    private String to_user_nickname;
    private String text;
    /**
     * to_user_id, to_user_avatar and to_user_nickname describe a second user and default to 0 and
     * null when not set.
     */
    private int to_user_id;
    /**
     * enter_ext and top1 are nested objects kept by reference; neither getter creates a default,
     * so both may return null.
     */
    private EnterExt enter_ext;
    private String from_roomid;
    private String prize_msg;//中奖弹幕信息
    private String prize_text;//中奖弹幕信息
    private int user_goddess_status;
    private TopBean top1;
    /**
     * url, jump_type and live_record_id have getters only, so they remain null or 0 on an instance
     * filled through the setters.
     */
    private String url;
    private int jump_type;
    private String live_record_id;


    public String getLive_record_id() {
        return live_record_id;
    }

    public int getJump_type() {
        return jump_type;
    }

    public TopBean getTop1() {
        return top1;
    }

    public String getUrl() {
        return url;
    }


    public void setTop1(TopBean top1) {
        this.top1 = top1;
    }

    public int getUser_goddess_status() {
        return user_goddess_status;
    }

    public void setUser_goddess_status(int user_goddess_status) {
        this.user_goddess_status = user_goddess_status;
    }

    public String getPrize_msg() {
        return prize_msg;
    }

    public void setPrize_msg(String prize_msg) {
        this.prize_msg = prize_msg;
    }

    public String getPrize_text() {
        return prize_text;
    }

    public void setPrize_text(String prize_text) {
        this.prize_text = prize_text;
    }


    public String getFrom_roomid() {
        return from_roomid;
    }

    public void setFrom_roomid(String from_roomid) {
        this.from_roomid = from_roomid;
    }

    public EnterExt getEnter_ext() {
        return enter_ext;
    }

    public void setEnter_ext(EnterExt enter_ext) {
        this.enter_ext = enter_ext;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public String getTo_user_avatar() {
        return to_user_avatar;
    }

    public void setTo_user_avatar(String to_user_avatar) {
        this.to_user_avatar = to_user_avatar;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;

    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public int getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getWeek_balance() {
        return week_balance;
    }

    public void setWeek_balance(String week_balance) {
        this.week_balance = week_balance;
    }

    public int getPkId() {
        return pkId;
    }

    public int getBaoji() {
        return baoji;
    }

    public void setBaoji(int baoji) {
        this.baoji = baoji;
    }

    /**
     * type and msg_type are separate int fields with their own setters; setting one leaves the
     * other untouched.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getEnter_type() {
        return enter_type;
    }

    public int getRecord_id() {
        return record_id;
    }

    public String getText() {
        return text;
    }

    public String getMute_end_time() {
        return mute_end_time;
    }

    public String getOnline_num() {
        return online_num;
    }

    public List<LiveItemBean> getRecommend() {
        return recommend;
    }

    public int getScene() {
        return scene;
    }

    public String getScale() {
        return scale;
    }

    public List<HeadImageBean> getHead_list() {
        return head_list;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public int getAnchor_grade() {
        return anchor_grade;
    }

    public int getUser_guardian() {
        return user_guardian;
    }

    public ChatFrameBean getChat_frame() {
        return chat_frame;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public int getShow_in_chat() {
        return show_in_chat;
    }

    public int getUser_rice_level() {
        return user_rice_level;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_num() {
        return gift_num;
    }

    public String getGift_images() {
        return gift_images;
    }

    public String getGold() {
        return gold;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getRice_level_text() {
        return rice_level_text;
    }

    public int getUser_live_status() {
        return user_live_status;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setEnter_type(int enter_type) {
        this.enter_type = enter_type;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setAnchor_grade(int anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public void setChat_frame(ChatFrameBean chat_frame) {
        this.chat_frame = chat_frame;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_images(String gift_images) {
        this.gift_images = gift_images;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setHead_list(List<HeadImageBean> head_list) {
        this.head_list = head_list;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setMute_end_time(String mute_end_time) {
        this.mute_end_time = mute_end_time;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public void setRecommend(List<LiveItemBean> recommend) {
        this.recommend = recommend;
    }

    public void setRice_level_text(String rice_level_text) {
        this.rice_level_text = rice_level_text;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setShow_in_chat(int show_in_chat) {
        this.show_in_chat = show_in_chat;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

    public void setUser_guardian(int user_guardian) {
        this.user_guardian = user_guardian;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_live_status(int user_live_status) {
        this.user_live_status = user_live_status;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_rice_level(int user_rice_level) {
        this.user_rice_level = user_rice_level;
    }
}
