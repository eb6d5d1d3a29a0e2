/*
 * Holds the video list response: a private list of MovieListItemData entries behind a getter and
 * setter. Each entry keeps its fields private; cover, movie_id, title, user_avatar, user_nickname
 * and view_num are read-only, while has_try, is_hot, is_recommend and star_rating also have
 * setters.
 */
package com.ixrerel.privatemodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class VideoListResp extends BaseRespBean {



    /**
     * Null until set or filled, so callers must check it before iterating.
     */
    private List<MovieListItemData> lists;

    public List<MovieListItemData> getLists() {
        return lists;
    }

    public void setLists(List<MovieListItemData> lists) {
        this.lists = lists;
    }

    public class MovieListItemData {

        private String cover;

        /**
         * Unlike view_num in the recommend response's MovieInfo, this count is held as a String.
         */
        private String view_num;

        private String user_nickname;

        private String user_avatar;


        private String title;

        private int movie_id;

        private int is_recommend;

        private int is_hot;

        public String getCover() {
            return cover;
        }

        public int getHas_try() {
            return has_try;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getMovie_id() {
            return movie_id;
        }

        public int getStar_rating() {
            return star_rating;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getView_num() {
            return view_num;
        }

        public void setHas_try(int has_try) {
            this.has_try = has_try;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setStar_rating(int star_rating) {
            this.star_rating = star_rating;
        }

        /**
         * Declared after the accessors; field order has no effect in Java, so the getters and
         * setters above use these directly.
         */
        private int has_try;

        private int star_rating;
    }


}
