/*
 * Holds two mirrored sides, mine and other. Each side has a DonorBean list plus fighting and
 * reduce values kept as Strings. All fields are package-private, so classes in this package can
 * set them without any method.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class DonorListBean {
    List<DonorBean> mine;
    String mine_fighting;
    String mine_reduce;
    List<DonorBean> other;
    String other_fighting;
    String other_reduce;

    public List<DonorBean> getMine() {
        return mine;
    }

    public String getMine_fighting() {
        return mine_fighting;
    }

    public String getMine_reduce() {
        return mine_reduce;
    }

    public List<DonorBean> getOther() {
        return other;
    }

    public String getOther_fighting() {
        return other_fighting;
    }

    public String getOther_reduce() {
        return other_reduce;
    }

    public class DonorBean {
        String avatar;
        String fighting;
        String nickname;
        /**
         * rank is an int stored as given; no method sorts either list by it.
         */
        int rank;

        public String getAvatar() {
            return avatar;
        }

        public String getFighting() {
            return fighting;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }
    }
}
