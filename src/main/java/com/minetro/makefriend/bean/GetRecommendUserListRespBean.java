/*
 * Carries the recommend user list response and exposes its entries as RecommendUserItem values for
 * the recommend views. Each nested bean answers the interface from its raw fields and also has
 * plain getters and setters named after those fields, so the same value can be reached two ways;
 * for example, getStarRating and getStar_rating both return star_rating. The fieldType field does
 * not follow the snake_case style and is what getItemType returns, and setFieldType lets code
 * change it after the entry is built.
 */
package com.minetro.makefriend.bean;

import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.LiveStatusTagView;

import java.util.List;

public class GetRecommendUserListRespBean extends BaseRespBean {

    private List<ListsBean> lists;
    private int user_roles;
    private int vip_level;

    /**
     * Hands back the same list through a raw cast. The cast holds because every ListsBean
     * implements RecommendUserItem, and the result is null when no list was set.
     */
    public List<RecommendUserItem> getLists() {
        return (List) lists;
    }

    public static class ListsBean implements RecommendUserItem {

        private String per_sign;
        private String rice_price_text;
        private String nickname;
        /**
         * Serves as the video price: getIVideoPrice turns it into text, so an absent value shows
         * as "0".
         */
        private int price;
        /**
         * Stored as an int; getIUserId widens it to long, while getUser_id and setUser_id keep the
         * int form.
         */
        private int user_id;
        private String rice_price;
        private String call_video;
        private String call_images;
        private int star_rating;
        private String avatar;
        private int online_status;
        private int call_bg_status;
        private int goddess_status;
        private String price_text;
        private String price_gold_name;
        private int star;
        /**
         * Tags as a list of strings, read and replaced through getMy_tags and setMy_tags; the
         * setter stores the given list itself.
         */
        private List<String> my_tags;
        /**
         * A single string, unlike the my_tags list.
         */
        private String profession_tags;

        /**
         * Not part of the snake_case response set; this is the row type reported by getItemType
         * and changed through setFieldType.
         */
        private int fieldType;

        public String getAvatar() {
            return avatar;
        }

        public int getCall_bg_status() {
            return call_bg_status;
        }

        public String getCall_images() {
            return call_images;
        }

        public String getCall_video() {
            return call_video;
        }

        public int getFieldType() {
            return fieldType;
        }

        /**
         * Returns the same value as getGoddess_status; the interface form and the field-named form
         * read the one field.
         */
        @Override
        public int getGoddessStatus() {
            return goddess_status;
        }

        public int getGoddess_status() {
            return goddess_status;
        }

        /**
         * Uses call_images as the background image, the same field that getCall_images returns.
         */
        @Override
        public String getIBackgroundImage() {
            return call_images;
        }

        @Override
        public String getIUserAvatar() {
            return avatar;
        }

        @Override
        public long getIUserId() {
            return user_id;
        }

        @Override
        public String getIUserName() {
            return nickname;
        }

        @Override
        public String getIUserSign() {
            return per_sign;
        }

        @Override
        public String getIVideoPrice() {
            return String.valueOf(price);
        }

        @Override
        public String getIVideoUrl() {
            return call_video;
        }

        /**
         * Reports fieldType as the row type; it is 0 on a new object until setFieldType changes
         * it.
         */
        @Override
        public int getItemType() {
            return fieldType;
        }

        /**
         * Converts online_status through LiveStatus.getInstance on each call, so a later
         * setOnline_status changes the status this returns.
         */
        @Override
        public LiveStatusTagView.LiveStatus getLiveStatus() {
            return LiveStatusTagView.LiveStatus.getInstance(online_status);
        }

        public List<String> getMy_tags() {
            return my_tags;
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

        public int getPrice() {
            return price;
        }

        public String getPrice_gold_name() {
            return price_gold_name;
        }

        public String getPrice_text() {
            return price_text;
        }

        public String getProfession_tags() {
            return profession_tags;
        }

        @Override
        public String getRicePrice() {
            return rice_price;
        }

        @Override
        public String getRicePriceText() {
            return rice_price_text;
        }

        public String getRice_price() {
            return rice_price;
        }

        public String getRice_price_text() {
            return rice_price_text;
        }

        public int getStar() {
            return star;
        }

        @Override
        public int getStarRating() {
            return star_rating;
        }

        public int getStar_rating() {
            return star_rating;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCall_bg_status(int call_bg_status) {
            this.call_bg_status = call_bg_status;
        }

        public void setCall_images(String call_images) {
            this.call_images = call_images;
        }

        public void setCall_video(String call_video) {
            this.call_video = call_video;
        }

        /**
         * Changes the value getItemType reports for this entry.
         */
        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        public void setGoddess_status(int goddess_status) {
            this.goddess_status = goddess_status;
        }

        public void setMy_tags(List<String> my_tags) {
            this.my_tags = my_tags;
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

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_gold_name(String price_gold_name) {
            this.price_gold_name = price_gold_name;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public void setProfession_tags(String profession_tags) {
            this.profession_tags = profession_tags;
        }

        public void setRice_price(String rice_price) {
            this.rice_price = rice_price;
        }

        public void setRice_price_text(String rice_price_text) {
            this.rice_price_text = rice_price_text;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setStar_rating(int star_rating) {
            this.star_rating = star_rating;
        }

        /**
         * Takes an int, so the range of ids stored here is narrower than the long that getIUserId
         * returns.
         */
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
