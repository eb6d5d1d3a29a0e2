/*
 * Mutable data holder for one user's profile, used as the payload of the home-page request in
 * NimService. It extends BaseRespBean, so it also carries that type's fields. Accessors store and
 * return values with no validation or conversion. Status, role and level codes are plain ints
 * whose meanings are not defined here, and prices are kept as strings.
 */
package com.netease.nim.uikit.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class UserInfo extends BaseRespBean {

    private int age;
    private String anchor_grade;
    private String avatar;
    private int black_status;
    private String city;
    private int fans_num;
    private int follow_num;
    private int follow_status;
    private int gender;
    private String height;
    private String live_record_id;
    private int my_roles;
    private String nickname;
    private String per_sign;
    private String profession_tags;
    private String remark;
    private int star_rating;
    /**
     * Stored as an int, while NimService.homePageUserInfo takes user_id as a String, so callers
     * must convert between the two.
     */
    private int user_id;
    private int user_roles;
    private int video_status;
    private String weight;
    private int online_status;
    private int audio_status;
    private int my_vip_level;
    /**
     * Each price is a String with a separate display text field, so any arithmetic requires
     * parsing by the caller, and a null or non-numeric value is not handled here.
     */
    private String video_price;
    private String video_price_text;
    private String audio_price;
    private String audio_price_text;
    /**
     * The rice_ fields form a second price and level set that parallels the video and audio price
     * fields above.
     */
    private int rice_level;
    private String rice_video_price;
    private String rice_video_price_text;
    private String rice_audio_price;
    private String rice_audio_price_text;
    private String price_gold_name;
    private String say_hello_text;
    /**
     * All list fields stay null until set or filled from a response, so callers must check for
     * null before iterating.
     */
    private List<String> album_lists;
    private List<String> guard_lists;
    private List<TagInfo> comment_tag_list;
    private List<String> my_tags;
    /**
     * A string account id kept separately from the numeric user_id.
     */
    private String yunxin_accid;

    /**
     * Numeric getters return 0 when the value was never set, which cannot be told apart from a
     * real 0.
     */
    public int getAge() {
        return age;
    }

    public String getAnchor_grade() {
        return anchor_grade;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public int getMy_vip_level() {
        return my_vip_level;
    }

    public String getVideo_price() {
        return video_price;
    }

    public String getVideo_price_text() {
        return video_price_text;
    }

    public String getAudio_price() {
        return audio_price;
    }

    public String getAudio_price_text() {
        return audio_price_text;
    }

    public int getRice_level() {
        return rice_level;
    }

    public String getRice_video_price() {
        return rice_video_price;
    }

    public String getRice_video_price_text() {
        return rice_video_price_text;
    }

    public String getRice_audio_price() {
        return rice_audio_price;
    }

    public String getRice_audio_price_text() {
        return rice_audio_price_text;
    }

    public String getPrice_gold_name() {
        return price_gold_name;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<String> getAlbum_lists() {
        return album_lists;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBlack_status() {
        return black_status;
    }

    public String getCity() {
        return city;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public int getGender() {
        return gender;
    }

    public List<String> getGuard_lists() {
        return guard_lists;
    }

    public String getHeight() {
        return height;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public int getMy_roles() {
        return my_roles;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPer_sign() {
        return per_sign;
    }

    public String getProfession_tags() {
        return profession_tags;
    }

    public String getRemark() {
        return remark;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_roles() {
        return user_roles;
    }

    public int getVideo_status() {
        return video_status;
    }

    public String getWeight() {
        return weight;
    }

    public String getSay_hello_text() {
        return say_hello_text;
    }

    public List<TagInfo> getComment_tag_list() {
        return comment_tag_list;
    }

    public List<String> getMy_tags() {
        return my_tags;
    }

    /**
     * Setters store the argument as given; a list passed in is kept by reference, not copied.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchor_grade(String anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public void setMy_vip_level(int my_vip_level) {
        this.my_vip_level = my_vip_level;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_price_text(String video_price_text) {
        this.video_price_text = video_price_text;
    }

    public void setAudio_price(String audio_price) {
        this.audio_price = audio_price;
    }

    public void setAudio_price_text(String audio_price_text) {
        this.audio_price_text = audio_price_text;
    }

    public void setRice_level(int rice_level) {
        this.rice_level = rice_level;
    }

    public void setRice_video_price(String rice_video_price) {
        this.rice_video_price = rice_video_price;
    }

    public void setRice_video_price_text(String rice_video_price_text) {
        this.rice_video_price_text = rice_video_price_text;
    }

    public void setRice_audio_price(String rice_audio_price) {
        this.rice_audio_price = rice_audio_price;
    }

    public void setRice_audio_price_text(String rice_audio_price_text) {
        this.rice_audio_price_text = rice_audio_price_text;
    }

    public void setPrice_gold_name(String price_gold_name) {
        this.price_gold_name = price_gold_name;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public void setAlbum_lists(List<String> album_lists) {
        this.album_lists = album_lists;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * No range check is applied, so any int is accepted as a status code.
     */
    public void setBlack_status(int black_status) {
        this.black_status = black_status;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuard_lists(List<String> guard_lists) {
        this.guard_lists = guard_lists;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setMy_roles(int my_roles) {
        this.my_roles = my_roles;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPer_sign(String per_sign) {
        this.per_sign = per_sign;
    }

    public void setProfession_tags(String profession_tags) {
        this.profession_tags = profession_tags;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_roles(int user_roles) {
        this.user_roles = user_roles;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSay_hello_text(String say_hello_text) {
        this.say_hello_text = say_hello_text;
    }

    public void setComment_tag_list(List<TagInfo> comment_tag_list) {
        this.comment_tag_list = comment_tag_list;
    }

    public void setMy_tags(List<String> my_tags) {
        this.my_tags = my_tags;
    }

    /**
     * TagInfo is a non-static inner class, so every instance holds a reference to an enclosing
     * UserInfo and can only be created through one, as in outer.new TagInfo().
     */
    public class TagInfo {
        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The fields are public and have no setters; num defaults to 0 and title to null.
         */
        public int num;
        public String title;
    }
}
