/*
 * Describes one recommended video item: the author's profile and signature, price texts for video,
 * audio and chat, media fields, live and online status, and praise, comment, follow and pay state.
 * Most fields have getters only and are filled by deserialization. Setters exist only for the
 * comment and praise counts, the follow, praise and pay status, the star rating and the live
 * record id.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class RecommendVideo implements Serializable {
    public String getAudio_price_text() {
        return audio_price_text;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChat_price_text() {
        return chat_price_text;
    }

    public String getComment_num() {
        return comment_num;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getImages() {
        return images;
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

    public int getMy_gender() {
        return my_gender;
    }

    public int getMy_id() {
        return my_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPer_sign() {
        return per_sign;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getPrice_name() {
        return price_name;
    }

    /**
     * Reads rice_audio_price_text, a separate field from audio_price_text; neither price is
     * derived from the other.
     */
    public String getRice_audio_price_text() {
        return rice_audio_price_text;
    }

    public String getRice_video_price_text() {
        return rice_video_price_text;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo() {
        return video;
    }

    public int getVideo_id() {
        return video_id;
    }

    /**
     * video_price and video_price_text are distinct fields, each with its own getter. This differs
     * from UserDynamicData, where getVideo_price returns the text field.
     */
    public String getVideo_price() {
        return video_price;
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

    /**
     * comment_num and praise_num are strings, so a caller that increments them has to parse the
     * text, add one and store the new string here.
     */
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

    /**
     * pay_status is an int flag stored as given; this class does not check its value.
     */
    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }



    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    private String audio_price_text;
    private int audio_status;
    private String avatar;
    private String chat_price_text;
    private String comment_num;
    private int follow_status;
    private String images;
    private int is_praise;
    private String live_record_id;
    private int live_status;
    private int my_gender;
    /**
     * my_id and my_gender are separate from user_id. Both are read-only ints that stay 0 unless
     * deserialization fills them.
     */
    private int my_id;
    private String nickname;
    private int online_status;
    private int pay_status;
    private String per_sign;
    private String praise_num;
    private String price_name;
    private String rice_audio_price_text;
    private String rice_video_price_text;
    private int star_rating;
    private String title;
    private int user_id;
    private String video;
    private int video_id;
    private String video_price;
    private String video_price_text;
    private int video_status;
    private String yunxin_accid;
}
