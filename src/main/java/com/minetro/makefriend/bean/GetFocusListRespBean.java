/*
 * Carries the focus list response as a list of users, each one an item that home list code reads
 * through the UserItem interface. The nested bean maps the snake_case response fields onto that
 * interface, so list views need not know the field names. Only the user list has a getter; the
 * other top-level fields are stored but not read here.
 */
package com.minetro.makefriend.bean;

import com.minetro.makefriend.business.home.child.UserItem;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.LiveStatusTagView;

import java.util.List;

/**
 * 关注页数据模型
 */
public class GetFocusListRespBean extends BaseRespBean {

    private List<UserListsBean> user_lists;
    private int vague_status;
    private int number;
    private String avatar;

    public List<UserListsBean> getUser_lists() {
        return user_lists;
    }

    public static class UserListsBean implements UserItem {

        private String per_sign;
        private String rice_price_text;
        private String nickname;
        private int video_price;
        private long user_id;
        private String rice_price;
        private String call_video;
        private String call_images;
        private int star_rating;
        private String avatar;
        private int online_status;
        private int goddess_status;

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

        /**
         * Converts the integer price to text on each call, so an absent value stays 0 and comes
         * back as "0", never null.
         */
        @Override
        public String getIVideoPrice() {
            return String.valueOf(video_price);
        }

        @Override
        public String getIVideoUrl() {
            return call_video;
        }

        /**
         * Maps the raw online status code to a LiveStatus through getInstance on each call, so how
         * unknown codes are handled depends on that method.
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
