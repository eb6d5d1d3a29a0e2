/*
 * Wraps a list of nearby users, each exposed through the NearbyUserItem interface so callers never
 * touch the raw field names. NearbyEntity maps the interface getters onto its fields. It derives
 * two values from its optional DynamicEntity: an image list trimmed to at most three entries, and
 * a sign text that prefers the dynamic's description.
 */
package com.ixrerel.privatemodule.bean;

import android.text.TextUtils;

import com.ixrerel.privatemodule.business.nearby.view.NearbyUserItem;

import java.util.ArrayList;
import java.util.List;

public class GetNearbyListRespBean {
    private List<NearbyEntity> nearby_lists;

    public List<NearbyEntity> getNearby_lists() {
        return nearby_lists;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GetNearbyListRespBean.
     */
    public class NearbyEntity implements NearbyUserItem {
        private String avatar;
        private String nickname;
        private String area;
        private int age;
        private String gender;
        private String uid;
        private String yunxin_accid;
        private String anchor_grade;
        private String online_status;
        private String distance;
        private String per_sign;
        private DynamicEntity dynamic;

        public class DynamicEntity {
            private String images;
            private int dynamic_id;
            private List<String> images_all;
            private String describe;

            public String getDescribe() {
                return describe;
            }

            public int getDynamic_id() {
                return dynamic_id;
            }

            public String getImages() {
                return images;
            }

            public List<String> getImages_all() {
                return images_all;
            }
        }

        @Override
        public String GetGender() {
            return gender;
        }

        @Override
        public String getAddress() {
            // The interface's address comes from the area field.
            return area;
        }

        @Override
        public int getAge() {
            return age;
        }

        @Override
        public String getDistance() {
            return distance;
        }

        @Override
        public int getDynamicId() {
            return dynamic.dynamic_id;
        }

        @Override
        public List<String> getDynamicImage() {
            // Returns null when dynamic or its images_all is missing, or when the list is empty,
            // so callers must handle null rather than an empty list.
            if (dynamic != null && dynamic.getImages_all() != null && dynamic.getImages_all().size() > 0) {
                // Lists longer than three are cut to their first three entries in a new list. For
                // example, five images yield indexes 0 to 2, while a list of one to three items is
                // returned as the same object.
                if (dynamic.getImages_all().size() > 3) {
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        imgs.add(dynamic.getImages_all().get(i));
                    }
                    return imgs;
                }
                return dynamic.getImages_all();
            }
            return null;
        }

        @Override
        public String getIUserAvatar() {
            return avatar;
        }

        @Override
        public String getIUserId() {
            return uid;
        }

        @Override
        public String getIUserName() {
            return nickname;
        }

        @Override
        public String getIUserSign() {
            // The dynamic's describe text wins when it is non-empty; otherwise per_sign is
            // returned, even if it is null.
            if (dynamic != null && !TextUtils.isEmpty(dynamic.getDescribe())) {
                return dynamic.getDescribe();
            }
            return per_sign;
        }

        @Override
        public String getLiveStatus() {
            return online_status;
        }
    }
}
