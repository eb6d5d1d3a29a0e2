/*
 * Holds a list of nearby users and adapts each one to the NearbyUserItem interface, so code
 * written against that interface can read it. NearbyEntity maps the interface getters onto its own
 * fields, for example getAddress to area and getLiveStatus to online_status. It draws image
 * previews and the shown text from an optional DynamicEntity.
 */
package com.dallazo.messagecenter.bean;

import android.text.TextUtils;

import com.dallazo.messagecenter.business.nearby.view.NearbyUserItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取附近的人参数
 */

public class GetNearbyListRespBean {

    /**
     * 附近的人列表
     */

    private List<NearbyEntity> nearby_lists;

    public List<NearbyEntity> getNearby_lists() {
        return nearby_lists;
    }

    /**
     * NearbyEntity and its DynamicEntity are non-static inner classes, so each instance belongs to
     * an enclosing outer object.
     */
    public class NearbyEntity implements NearbyUserItem {

        private String uid;
        private String nickname;
        private String avatar;
        private int age;
        private String gender;
        private String distance;
        private String per_sign;
        private String area;
        private String yunxin_accid;
        private String online_status;
        private String anchor_grade;
        private DynamicEntity dynamic;

        @Override
        public String getLiveStatus() {
            return online_status;
        }

        @Override
        public String GetGender() {
            return gender;
        }

        @Override
        public String getAddress() {
            return area;
        }

        @Override
        public int getAge() {
            return age;
        }

        @Override
        public int getDynamicId() {
            // Reads dynamic_id straight from the DynamicEntity field; Java lets an outer class
            // access an inner class's private members.
            return dynamic.dynamic_id;
        }

        @Override
        public List<String> getDynamicImage() {
            // Returns null when there is no dynamic or its image list is null or empty. A list of
            // up to 3 is returned as the same list object. A longer one is cut to its first three
            // in a new ArrayList: 5 images give images 0, 1 and 2.
            if (dynamic != null && dynamic.getImages_all() != null && dynamic.getImages_all().size() > 0){
                if (dynamic.getImages_all().size() > 3){
                    List<String> list = new ArrayList<>();
                    for(int i = 0; i < 3; i ++){
                        list.add(dynamic.getImages_all().get(i));
                    }
                    return list;
                }else{
                    return dynamic.getImages_all();
                }
            }
            return null;
        }

        @Override
        public String getDistance() {
            return distance;
        }

        @Override
        public String getIUserId() {
            return uid;
        }

        @Override
        public String getIUserAvatar() {
            return avatar;
        }

        @Override
        public String getIUserName() {
            return nickname;
        }

        @Override
        public String getIUserSign() {
            // TextUtils.isEmpty treats null and zero-length text alike, so per_sign is returned
            // whenever the dynamic has no description.
            if (dynamic == null || TextUtils.isEmpty(dynamic.getDescribe())) {
                return per_sign;
            }
            return dynamic.getDescribe();
        }

        public class DynamicEntity {

            private String images;
            private String describe;
            private int dynamic_id;

            public String getDescribe() {
                return describe;
            }

            public int getDynamic_id() {
                return dynamic_id;
            }

            public String getImages() {
                return images;
            }

            private List<String> images_all;

            public List<String> getImages_all() {
                return images_all;
            }

        }
    }
}
