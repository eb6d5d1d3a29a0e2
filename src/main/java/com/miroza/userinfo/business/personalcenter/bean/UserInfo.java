/*
 * Holds one user's profile as private fields, each with a public getter and setter, on top of
 * BaseRespBean. Setters store their argument as given, and getters return the stored value.
 * Nothing is checked, copied or derived, so a field never set keeps Java's default: null for
 * strings and lists, 0 for ints. The nested TagInfo type pairs a title with a count and is held in
 * the comment_tag_list field.
 */
package com.miroza.userinfo.business.personalcenter.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

/**
 * Accessor names keep each field's snake_case spelling after the get or set prefix, e.g. fans_num
 * is read by getFans_num and written by setFans_num, so renaming a field means renaming both
 * accessors with it.
 */
public class UserInfo extends BaseRespBean {
    private String anchor_grade;
    private int age;
    private String avatar;
    private int gender;
    private int follow_num;
    private int fans_num;
    private String nickname;
    private String per_sign;
    private String say_hello_text;
    /**
     * The list is held by reference: the setter stores the caller's list itself, so later changes
     * to that list show through getAlbum_lists, and the getter hands out the same mutable list.
     */
    private List<String> album_lists;
    /**
     * Every price here is a String, not a number, so callers that compare or add prices must parse
     * them first. Each price and its _text partner are separate fields, and nothing in this class
     * keeps the two consistent.
     */
    private String video_price_text;
    private String video_price;
    private String audio_price;
    private String price_gold_name;
    private String audio_price_text;
    private String user_grade;
    private int star_rating;
    private List<String> my_tags;
    private List<String> guard_lists;
    /**
     * No range is enforced on these int status and role fields; any int passed to a setter is
     * stored, and an unset one reads as 0.
     */
    private int follow_status;
    private int black_status;
    private int user_roles;
    private String profession_tags;
    private int online_status;
    private String live_record_id;

    private int video_status;
    private int audio_status;
    private int my_roles;
    private int my_vip_level;
    /**
     * These fields repeat the video and audio price pattern above as a separate set of value and
     * _text pairs, with rice_level as its own int; setting one pair never updates the other.
     */
    private String rice_video_price_text;
    private String rice_video_price;
    private String rice_audio_price_text;
    private String rice_audio_price;
    private int rice_level;
    private String city ;
    private String height;//身高
    private String weight;//体重
    /**
     * user_id is an int, unlike live_record_id and yunxin_accid, which are Strings, so an id
     * parsed from text must fit in an int before it is stored.
     */
    private int user_id;
    private String yunxin_accid;
    /**
     * Null until setComment_tag_list is called, so readers must handle a missing list as well as
     * an empty one.
     */
    private List<TagInfo> comment_tag_list;

    /**
     * Because TagInfo is an inner, non-static class, each instance is tied to an enclosing
     * UserInfo and, outside this class, is created as userInfo.new TagInfo(). It has no setters,
     * so title and num are assigned directly through the public fields.
     */
    public class TagInfo {
        public String title;
        public int num;

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }
    }


    public int getAge() {
        return age;
    }

    public List<String> getAlbum_lists() {
        return album_lists;
    }

    public String getAnchor_grade() {
        return anchor_grade;
    }

    public String getAudio_price() {
        return audio_price;
    }

    public String getAudio_price_text() {
        return audio_price_text;
    }

    public int getAudio_status() {
        return audio_status;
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

    /**
     * Returns the stored list itself, not a copy, and returns null if the list was never set.
     */
    public List<TagInfo> getComment_tag_list() {
        return comment_tag_list;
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

    public List<String> getMy_tags() {
        return my_tags;
    }

    public int getMy_vip_level() {
        return my_vip_level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getPer_sign() {
        return per_sign;
    }

    public String getPrice_gold_name() {
        return price_gold_name;
    }

    public String getProfession_tags() {
        return profession_tags;
    }

    public String getRice_audio_price() {
        return rice_audio_price;
    }

    public String getRice_audio_price_text() {
        return rice_audio_price_text;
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

    public String getSay_hello_text() {
        return say_hello_text;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_roles() {
        return user_roles;
    }

    public String getVideo_price() {
        return video_price;
    }

    public String getVideo_price_text() {
        return video_price_text;
    }

    public int getVideo_status() {
        return video_status;
    }

    public String getWeight() {
        return weight;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    /**
     * From here on, each setter assigns its argument without validation; passing null to an object
     * setter clears that field.
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Keeps the caller's list reference, so the caller and this bean share one list after the
     * call.
     */
    public void setAlbum_lists(List<String> album_lists) {
        this.album_lists = album_lists;
    }

    public void setAnchor_grade(String anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public void setAudio_price(String audio_price) {
        this.audio_price = audio_price;
    }

    public void setAudio_price_text(String audio_price_text) {
        this.audio_price_text = audio_price_text;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlack_status(int black_status) {
        this.black_status = black_status;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores the list as given; its TagInfo items must already be bound to a UserInfo instance, as
     * their inner-class type requires.
     */
    public void setComment_tag_list(List<TagInfo> comment_tag_list) {
        this.comment_tag_list = comment_tag_list;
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

    public void setMy_tags(List<String> my_tags) {
        this.my_tags = my_tags;
    }

    public void setMy_vip_level(int my_vip_level) {
        this.my_vip_level = my_vip_level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setPer_sign(String per_sign) {
        this.per_sign = per_sign;
    }

    public void setPrice_gold_name(String price_gold_name) {
        this.price_gold_name = price_gold_name;
    }

    public void setProfession_tags(String profession_tags) {
        this.profession_tags = profession_tags;
    }

    public void setRice_audio_price(String rice_audio_price) {
        this.rice_audio_price = rice_audio_price;
    }

    public void setRice_audio_price_text(String rice_audio_price_text) {
        this.rice_audio_price_text = rice_audio_price_text;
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

    public void setSay_hello_text(String say_hello_text) {
        this.say_hello_text = say_hello_text;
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

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_price_text(String video_price_text) {
        this.video_price_text = video_price_text;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
