/*
 * Adds a list of VideoList items to BaseRespBean, each holding id, pic_url, video_name and
 * video_url. The list has both a getter and a setter.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetYoungVideoListRespBean extends BaseRespBean {

    /**
     * The list is stored as data but exposed as the lists property. Mapping by field name sees
     * data, while mapping by accessor sees lists.
     */
    private List<VideoList> data;

    public List<VideoList> getLists() {
        return data;
    }

    public void setLists(List<VideoList> data) {
        this.data = data;
    }

    /**
     * This class is static nested, so it can be built without an outer instance. Its fields have
     * getters only.
     */
    public static class VideoList {
        private int id;
        private String pic_url;
        private String video_name;
        private String video_url;

        public int getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_url() {
            return video_url;
        }
    }

}
