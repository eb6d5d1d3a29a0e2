/*
 * Models a response that adds a list of user dynamic entries to the BaseRespBean fields. Each
 * UserDynamicData entry describes one post: the author's profile, its media (video, images,
 * audio), live and online status, and praise, comment and follow counters. The outer class only
 * holds and returns the list. The inner class lets callers update the interaction counters and
 * statuses after loading, while its profile and media fields have getters only.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetUserDynamicDataRespBean extends BaseRespBean{
    /**
     * The field is named data while its accessors are called getLists and setLists. A mapper that
     * works on fields therefore uses the key data, not lists.
     */
    private List<UserDynamicData> data;


    public List<UserDynamicData> getLists() {
        return data;
    }

    /**
     * Stores the given reference without copying it; passing null makes getLists return null.
     */
    public void setLists(List<UserDynamicData> data) {
        this.data = data;
    }

    /**
     * Declared static so instances can be created and serialized without an enclosing response
     * object.
     */
    public static class UserDynamicData implements Serializable {
        private int dynamic_id;
        private String avatar;
        private int user_id;
        private String nickname;
        private int age;
        private int gender;
        private int anchor_grade;
        private String video;
        private int video_status;
        private String video_price_text;
        private String yunxin_accid;
        private int online_status;
        private int detail_type;
        /**
         * Post text. Like dynamic_id, user_id, avatar, nickname, age, gender, video, images,
         * images_all, pub_time, detail_type and live_status, it has a getter but no setter, so it
         * can only be filled by deserialization.
         */
        private String describe ;

        private ArrayList<String> images_all;
        private int live_status;
        private int follow_status;
        /**
         * praise_num and comment_num are strings while is_praise is an int. A caller that changes
         * a count after a praise must parse the text, add to it, and write the new string back
         * through the setter.
         */
        private String praise_num;
        private int is_praise;
        private String comment_num;
        private int star_rating;
        private String pub_time;
        private String images;
        private int audio_status;
        private String live_record_id;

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

        public int getFollow_status() {
            return follow_status;
        }

        public int getGender() {
            return gender;
        }

        public String getImages() {
            return images;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it is seen by every
         * later reader.
         */
        public ArrayList<String> getImages_all() {
            return images_all;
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

        public int getStar_rating() {
            return star_rating;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVideo() {
            return video;
        }


        /**
         * The getter and setter are named video_price, but they read and write the
         * video_price_text field.
         */
        public String getVideo_price() {
            return video_price_text;
        }

        public int getVideo_status() {
            return video_status;
        }

        public String getYunxin_accid() {
            return yunxin_accid;
        }

        public void setAnchor_grade(int anchor_grade) {
            this.anchor_grade = anchor_grade;
        }


        public void setAudio_status(int audio_status) {
            this.audio_status = audio_status;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }


        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public void setLive_record_id(String live_record_id) {
            this.live_record_id = live_record_id;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }


        public void setStar_rating(int star_rating) {
            this.star_rating = star_rating;
        }


        public void setVideo_price(String video_price_text) {
            this.video_price_text = video_price_text;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setYunxin_accid(String yunxin_accid) {
            this.yunxin_accid = yunxin_accid;
        }
    }
}
