/*
 * Carries the recommend page banner list. Each banner holds an image, a title, a type and a jump
 * target given by jump type, jump id and URL. The nested bean has getters and no setters, so all
 * of these are read-only here.
 */
package com.minetro.makefriend.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetRecommendBannerListRespBean extends BaseRespBean {


    private List<BannerListsBean> focus_lists;

    public List<BannerListsBean> getFocus_lists() {
        return focus_lists;
    }

    public static class BannerListsBean {

        private String images;
        private int jump_id;
        private int jump_type;
        private String title;
        private int type;
        private String url;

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
    }
}
