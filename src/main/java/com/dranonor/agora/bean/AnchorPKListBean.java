/*
 * Wraps a list of AnchorInfo entries, each a set of display fields read through getters.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class AnchorPKListBean {

    int hasMore;
    String page;

    List<AnchorInfo> list;

    public List<AnchorInfo> getList() {
        return list;
    }

    public class AnchorInfo {
        /**
         * uid is a String here, while other beans in this package hold user ids as numbers, so
         * comparing across them needs a conversion.
         */
        String uid;
        String avatar;
        String nickname;
        private String mark_url;

        public String getMark_url() {
            return mark_url;
        }
        int anchor_grade;

        public int getAnchor_grade() {
            return anchor_grade;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
