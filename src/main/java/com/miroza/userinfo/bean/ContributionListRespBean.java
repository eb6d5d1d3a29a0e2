/*
 * Response for a contribution ranking: a currency name, the ranked list and the current user's own
 * rank entry. Each Rank entry also serves as a ContributionUser, so list code can read avatar,
 * coin and nickname through the interface getters, which return the same fields as the plain
 * getters. UserRank holds the same person data plus a numeric rank, but it stores coin as a double
 * where Rank stores it as a String.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.mvp.contribution.ContributionUser;

import java.util.List;

public class ContributionListRespBean extends BaseRespBean {

    /**
     * A display name only; nothing here uses it to format coin values.
     */
    private String gold_name;
    private List<Rank> rank_list;
    private UserRank user_rank;

    public String getGold_name() {
        return gold_name;
    }

    public List<Rank> getRank_list() {
        return rank_list;
    }

    public UserRank getUser_rank() {
        return user_rank;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public void setRank_list(List<Rank> rank_list) {
        this.rank_list = rank_list;
    }

    public void setUser_rank(UserRank user_rank) {
        this.user_rank = user_rank;
    }

    /**
     * Because the interface getters read the same fields, setAvatar, setCoin and setNickname
     * change what both getter families return.
     */
    public class Rank implements ContributionUser {

        private String avatar;
        private String coin;
        private String nickname;
        private String uid;

        /**
         * @return avatar
         */
        public String getAvatar() {
            return avatar;
        }

        public String getCoin() {
            return coin;
        }

        /**
         * 获取用户贡献列表页的用户头像
         * @return an avatar url
         */
        @Override
        public String getIAvatarUrl() {
            return avatar;
        }

        /**
         * 获取用户贡献列表页的用户米币数量
         * @return coin number
         */
        @Override
        public String getIContributionMiBiNumber() {
            return coin;
        }

        /**
         * Always returns null; Rank stores no position of its own, unlike the rank field of
         * UserRank.
         */
        public String getIIndex() {
            return null;
        }

        /**
         * 获取用户贡献列表页的昵称
         * @return nickname
         */
        @Override
        public String getINickName() {
            return nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Kept apart from rank_list, it carries the viewer's rank as an int. Its coin is a double, so
     * a value such as 12.5 is held as a number rather than as text.
     */
    public class UserRank {

        private String avatar;
        private double coin;
        private String nickname;
        private int rank;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public double getCoin() {
            return coin;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
