/*
 * Models the recommend response as public-field types: featured users with price and call media,
 * focus items with a jump id and jump type, and media resources. ResourceInfo is the only static
 * nested type and the only one with behaviour: it reports detail_type as its list item type, so a
 * multi-type list can pick a layout per entry. A resource reuses the sibling types for its
 * goddess_lists, album and movie fields. Nothing is validated; unset ints read 0 and unset
 * references null, so readers must null-check each list before iterating.
 */
package com.ixrerel.privatemodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class RecommendInfoResp extends BaseRespBean {

    /**
     * 明星数据
     */
    public List<GoddessUserInfo> goddess_lists;
    /**
     * 明星名称
     */
    public String goddess_name;
    public int goddess_position;
    public int goddess_status;
    /**
     * 焦点视频
     */
    public List<FocusInfo> focus_lists;
    /**
     * 作品内容
     */
    public List<ResourceInfo> media_lists;

    /**
     * Non-static inner class, so each instance belongs to an enclosing RecommendInfoResp; the same
     * type fills both the top-level goddess_lists and ResourceInfo.goddess_lists.
     */
    public class GoddessUserInfo {
        public String avatar;
        public int call_bg_status;
        public String call_images;
        public String call_video;
        public String nickname;
        public int online_status;
        public String per_sign;
        /**
         * 单价
         */
        public int price;
        /**
         * 单价展示文本
         */
        public String price_text;
        public int star;
        public int user_id;
    }

    /**
     * 焦点视频
     */
    public class FocusInfo {
        public String images;
        /**
         * 跳转id
         */
        public int jump_id;
        /**
         * 跳转类型
         */
        public int jump_type;
        public String title;
        public int type;
        public String url;

        public String getImages() {
            return images;
        }

        public int getJump_id() {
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

        public void setJump_id(int jump_id) {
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
     * 资源数据
     */
    public static class ResourceInfo implements MultiItemEntity {

        public int id;
        /**
         * 详情类型，同时作为列表项类型
         */
        public int detail_type;
        public int user_id;
        public int star_rating;
        public String user_avatar;
        public String user_nickname;

        /**
         * Same name and type as the response's top-level goddess fields, here scoped to a single
         * resource entry.
         */
        public String goddess_name;
        /**
         * 明星列表
         */
        public List<GoddessUserInfo> goddess_lists;

        /**
         * 专辑内容
         */
        public AlbumInfo album;

        /**
         * 电影内容
         */
        public MovieInfo movie;

        /**
         * 获取当前类型
         */
        @Override
        public int getItemType() {
            // Returns detail_type with no mapping, so an entry with detail_type 2 is laid out by
            // whatever item layout is registered for type 2; a new detail_type value needs a
            // matching layout wherever these items are listed.
            return detail_type;
        }
    }

    public class AlbumInfo {
        public int album_id;
        public List<String> cover_arr;
        public int image_num;
        public String title;
        public int view_num;
    }

    /**
     * has_try, is_hot and is_recommend are ints rather than booleans, so callers compare them
     * against numbers.
     */
    public class MovieInfo {
        public String cover;
        public int has_try;
        public int hot_num;
        public int is_hot;
        public int is_recommend;
        public int movie_id;
        public String title;
        public int view_num;
    }
}
