/*
 * Holds a response that carries a list of ListBean records alongside what BaseRespBean provides,
 * such as the getCode and getMessage used elsewhere to judge success. Every field is a plain
 * private value with a getter and setter, and no method derives one field from another. Accessors
 * neither copy nor validate: getList hands back the stored List itself, and list stays null until
 * it is assigned.
 */
package com.ixrerel.privatemodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class AnchorRecommendationData extends BaseRespBean {
    /**
     * Null until assigned, so a reader has to allow for null as well as for an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so a ListBean can be created without an enclosing AnchorRecommendationData,
     * unlike the non-static nested classes of the other beans in this package.
     */
    public static class ListBean {
        private String avatar;
        /**
         * Int fields such as this one read 0 when never set, which cannot be told apart from an
         * explicit 0.
         */
        private int call_bg_status;
        private String call_images;
        private String call_video;
        private String city;
        private int goddess_status;
        /**
         * A list of tag strings, whereas profession_tags is held as one String. getMy_tags returns
         * the stored list itself, so edits by a caller change this bean.
         */
        private List<String> my_tags;
        private String nickname;
        private int online_status;
        private String per_sign;
        /**
         * price and price_text are independent: setPrice does not rewrite price_text. The same
         * holds for rice_price and rice_price_text.
         */
        private int price;
        private String price_text;
        private String profession_tags;
        private int rice_price;
        private String rice_price_text;
        /**
         * star and star_rating are two separate ints with no link between them in this class.
         */
        private int star;
        private int star_rating;
        /**
         * user_id is a String here, while CommentInfo, ImageInfoData and MovieInfoData hold user
         * ids as int, so comparing across them needs a conversion.
         */
        private String user_id;
        private int video_price;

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

        public String getCity() {
            return city;
        }

        public int getGoddess_status() {
            return goddess_status;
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

        public String getPrice_text() {
            return price_text;
        }

        public String getProfession_tags() {
            return profession_tags;
        }

        public int getRice_price() {
            return rice_price;
        }

        public String getRice_price_text() {
            return rice_price_text;
        }

        public int getStar() {
            return star;
        }

        public int getStar_rating() {
            return star_rating;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getVideo_price() {
            return video_price;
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

        public void setCity(String city) {
            this.city = city;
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

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public void setProfession_tags(String profession_tags) {
            this.profession_tags = profession_tags;
        }

        public void setRice_price(int rice_price) {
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

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setVideo_price(int video_price) {
            this.video_price = video_price;
        }
    }
}
