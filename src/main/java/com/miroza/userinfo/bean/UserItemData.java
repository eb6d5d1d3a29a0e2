/*
 * Flat data for one list item about a user and a post: identity, profile, media, counters and live
 * or call state, each with a plain getter and setter and no logic. It neither extends BaseRespBean
 * nor implements Serializable, unlike several sibling beans. Types are mixed: ids and statuses are
 * ints, but comment_num, praise_num and live_record_id are strings, so numeric work on them needs
 * parsing.
 */
package com.miroza.userinfo.bean;

import java.util.ArrayList;

public class UserItemData  {


   private int dynamic_id;
    private int record_id;
    private String nickname;
    private String avatar;
    private int gender;
    private int anchor_grade;
    private int user_id;
    /**
     * Declared as the concrete ArrayList, so the setter accepts only an ArrayList and the getter
     * returns the stored list itself, letting callers change it in place.
     */
    private ArrayList<String> images_all;
    /**
     * Counts held as strings, e.g. "12"; adding one means Integer.parseInt, which throws
     * NumberFormatException on null or on text such as "1k".
     */
    private String comment_num;
    private String describe;
    private String praise_num;
    /**
     * A single String kept alongside images_all; nothing here keeps the two in step, so updating
     * one leaves the other unchanged.
     */
    private String images;
    private String pub_time;
    /**
     * is_praise, follow_status and is_follow are ints with no defined values here; follow_status
     * and is_follow are set independently, so they can disagree.
     */
    private int is_praise;
    private int follow_status;
    private int is_follow;
    private int age;
    private int user_grade;
    private int star_rating;
    private String yunxin_accid;
    private String video;
    private int detail_type;
    /**
     * A String while record_id is an int, so the two cannot be compared without converting one.
     */
    private String live_record_id;
    /**
     * Three separate int statuses for live, video and audio; no setter checks or links them.
     */
    private int live_status;
    private int video_status;
    private int audio_status;
    private String video_price_text;
    private String ext_info;
    /**
     * Stays 0 until set, like every other int field here, so 0 cannot signal "not provided".
     */
    private int online_status;

    public int getAge() {
        return age;
    }

    public int getAnchor_grade() {
        return anchor_grade;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getDescribe() {
        return describe;
    }

    public int getDetail_type() {
        return detail_type;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public String getExt_info() {
        return ext_info;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public int getGender() {
        return gender;
    }

    public String getImages() {
        return images;
    }

    public ArrayList<String> getImages_all() {
        return images_all;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getRecord_id() {
        return record_id;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_price_text() {
        return video_price_text;
    }

    public int getVideo_status() {
        return video_status;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchor_grade(int anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDetail_type(int detail_type) {
        this.detail_type = detail_type;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public void setExt_info(String ext_info) {
        this.ext_info = ext_info;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setImages_all(ArrayList<String> images_all) {
        this.images_all = images_all;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_price_text(String video_price_text) {
        this.video_price_text = video_price_text;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
