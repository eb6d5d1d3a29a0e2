/*
 * Holds the recommend-list response: a main list, a recommend list and banners. Each LiveInfoBean
 * is both a multi-type adapter entry and a visibility-tracked list item. getItemType picks its
 * layout from whether banner is set. When a plain entry becomes active, setActive shows its
 * video_view and plays its url muted in one player stored in the static
 * RecommendAdapter2.videoPlayer, which is created on first use and shared by all entries.
 * RecommendAdapter2.videoStarted gates whether any activation starts playback, and deactivate only
 * hides the container.
 */
package com.renmerio.livemodule.bean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.recommend.mvp.RecommendAdapter2;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.pelvirix.StringHelper;
import com.waynell.videolist.visibility.items.ListItem;

import java.util.List;

/**
 * 直播间推荐列表数据
 */
public class GetRecommendListRespBean {

    /**
     * Layout types returned by getItemType: 1 for a plain live entry, 2 for an entry that carries
     * a banner list.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;

    private List<LiveInfoBean> list;

    private List<LiveInfoBean> recommend;

    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<LiveInfoBean> getList() {
        return list;
    }

    public List<LiveInfoBean> getRecommend() {
        return recommend;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setList(List<LiveInfoBean> list) {
        this.list = list;
    }

    public void setRecommend(List<LiveInfoBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * A non-static inner class, so creating one requires an enclosing GetRecommendListRespBean
     * instance.
     */
    public class BannerBean {

        private int type;
        private String images;
        private int jump_type;
        private String jump_id;
        private String title;
        private String url;
        private String images_small;

        public String getImages() {
            return images;
        }

        public String getImages_small() {
            return images_small;
        }

        public String getJump_id() {
            return jump_id;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }


        public void setImages(String images) {
            this.images = images;
        }

        public void setJump_id(String jump_id) {
            this.jump_id = jump_id;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static nested so the adapter can hold entries independently of the response object.
     */
    public static class LiveInfoBean implements ListItem, MultiItemEntity {

        private String user_id;
        private String nickname;
        private String room_id;
        private int record_id;
        private int online_status;
        private String live_cover;
        private String anchor_grade;
        private String area;
        private String avatar;
        private int pk_status;
        private int draw_status;
        private int goddess_status;
        private String online_num;
        private String mark_url;

        private String url;

        /**
         * Any non-null value, even an empty list, turns this entry into ITEM_TYPE_2 and disables
         * its video preview.
         */
        private List<BannerBean> banner;

        public String getAnchor_grade() {
            return anchor_grade;
        }

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public int getDraw_status() {
            return draw_status;
        }

        public int getGoddess_status() {
            return goddess_status;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public String getMark_url() {
            return mark_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnline_num() {
            return online_num;
        }

        public int getOnline_status() {
            return online_status;
        }

        public int getPk_status() {
            return pk_status;
        }

        public int getRecord_id() {
            return record_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAnchor_grade(String anchor_grade) {
            this.anchor_grade = anchor_grade;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setDraw_status(int draw_status) {
            this.draw_status = draw_status;
        }

        public void setGoddess_status(int goddess_status) {
            this.goddess_status = goddess_status;
        }

        public void setLive_cover(String live_cover) {
            this.live_cover = live_cover;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline_num(String online_num) {
            this.online_num = online_num;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        @Override
        public int getItemType() {
            // Example: banner null gives 1; banner set to an empty list gives 2.
            return banner == null ? ITEM_TYPE_1 : ITEM_TYPE_2;
        }

        //activate:auto play after rendered
        @Override
        public void setActive(View newActiveView, int newActiveListItemID) {
            // While the shared flag is set, no entry starts a preview, whatever its type or url.
            if(RecommendAdapter2.videoStarted)return;
            // Banner entries have no video container, so only type 1 goes on.
            if(getItemType() != ITEM_TYPE_1)
                return;

            // Without a url there is nothing to play, and the container keeps its current
            // visibility.
            if(TextUtils.isEmpty(getUrl())){
                return;
            }
            // The cast requires video_view to be a RelativeLayout; the null check covers layouts
            // without that id.
            RelativeLayout videoView = (RelativeLayout) newActiveView.findViewById(R.id.video_view);
            if(videoView == null) return;
            videoView.setVisibility(View.VISIBLE);
            // The player is built once and reused by every entry, so the listener and mute below
            // are applied only at creation.
            if(RecommendAdapter2.videoPlayer == null) {
                RecommendAdapter2.videoPlayer = new VideoPlayerWrapper(newActiveView.getContext());
                RecommendAdapter2.videoPlayer.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                        // On event code 2009, reads an int from the bundle; if it equals 640, the
                        // current parent of the player view is hidden.
                        if(event == 2009){
                            int width = param.getInt(StringHelper.decode(""));
                            if(width == 640){
                                RelativeLayout relativeLayout = (RelativeLayout) RecommendAdapter2.videoPlayer.getSuperPlayerView().getParent();
                                if(relativeLayout != null)
                                    relativeLayout.setVisibility(View.GONE);

                            }
                        }
                    }
                });
                // Previews start muted, and since this runs once, the setting persists for all
                // later entries.
                RecommendAdapter2.videoPlayer.setMute(true);
            }
            // The single shared player is pointed at this entry's container and url on every
            // activation.
            RecommendAdapter2.videoPlayer.attachAndPlay(videoView, getUrl());
        }

        //deactivate: hide the video container
        @Override
        public void deactivate(View currentView, int position) {
            // Only type 1 entries own a video container to hide.
            if(getItemType()!=ITEM_TYPE_1) return;
            RelativeLayout videoView = (RelativeLayout) currentView.findViewById(R.id.video_view);
            if(videoView == null) return;
            // Only the container is hidden; the shared player is not stopped here.
            videoView.setVisibility(View.GONE);
        }
    }
}
