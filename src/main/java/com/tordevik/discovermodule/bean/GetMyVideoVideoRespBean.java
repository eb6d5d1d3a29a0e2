/*
 * Mutable holder for a response that carries a list of MyVideoData rows. Each row is a plain
 * getter/setter bean with five string fields and an int video id, and nothing is checked or
 * converted on the way in or out.
 */
package com.tordevik.discovermodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetMyVideoVideoRespBean extends BaseRespBean{

    /**
     * Stays null until setLists is called; the getter hands back the stored list itself.
     */
    private List<MyVideoData> lists;
    public void setLists(List<MyVideoData> lists) {
        this.lists = lists;
    }

    public List<MyVideoData> getLists() {
        return lists;
    }

    /**
     * Static nested, so rows can be created without an outer response instance.
     */
    public static class MyVideoData {
        private String avatar;
        private String images;
        private String nickname;
        private String price_name;
        private String title;
        /**
         * Reads as 0 when never set.
         */
        private int video_id;
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setImages(String images) {
            this.images = images;
        }
        public String getImages() {
            return images;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public String getNickname() {
            return nickname;
        }

        public void setPrice_name(String price_name) {
            this.price_name = price_name;
        }
        public String getPrice_name() {
            return price_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }
    }

}
