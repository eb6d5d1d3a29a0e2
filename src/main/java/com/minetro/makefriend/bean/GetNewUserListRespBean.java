/*
 * Carries the new-user list response and exposes its entries as UserItem values for the shared
 * home list views. The nested bean adapts its response fields to that interface in the same way as
 * the focus list bean. It also keeps extra fields, such as price, star and tags, that no getter
 * reads.
 */
package com.minetro.makefriend.bean;

import com.minetro.makefriend.business.home.child.UserItem;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.LiveStatusTagView;

import java.util.List;

/**
 * 描述:新手专享
 */
public class GetNewUserListRespBean extends BaseRespBean {

    private List<ListsBean> lists;
    private int user_roles;
    private int vip_level;

    /**
     * Returns the same list object through a raw cast rather than a copy. The cast works because
     * every ListsBean implements UserItem, and the method returns null when no list was set.
     */
    public List<UserItem> getLists() {
        return (List) lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean implements UserItem {


        private String per_sign;
        private String rice_price_text;
        private String nickname;
        private int video_price;
        /**
         * Stored as an int and widened to long by getIUserId to match the interface.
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
        private int price;
        private int star;
        private List<?> my_tags;

        @Override
        public int getGoddessStatus() {
            return goddess_status;
        }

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
            return String.valueOf(video_price);
        }

        @Override
        public String getIVideoUrl() {
            return call_video;
        }

        /**
         * Converts the raw code through LiveStatus.getInstance on each call.
         */
        @Override
        public LiveStatusTagView.LiveStatus getLiveStatus() {
            return LiveStatusTagView.LiveStatus.getInstance(online_status);
        }

        @Override
        public String getRicePrice() {
            return rice_price;
        }

        @Override
        public String getRicePriceText() {
            return rice_price_text;
        }

        @Override
        public int getStarRating() {
            return star_rating;
        }
    }
}
