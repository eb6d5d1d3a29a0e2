/*
 * Models a sign-in payload that Gson fills from JSON: two titles, two integer lists, and two lists
 * of day entries, one continuous and one default. Each day entry has a day limit, a sign id, a
 * title and a reward map whose JSON keys "1" and "2" fill the first and second reward lists. Every
 * class in the tree implements Serializable because Java serialization of the outer object walks
 * into each nested field. Any element that is not serializable makes writing fail with
 * NotSerializableException.
 */
package com.selvania.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure, and any field change makes older serialized copies fail to read with
 * InvalidClassException.
 */
public class SignInfoBean implements Serializable {

    private String big_title;
    private String sub_title;
    /**
     * sign_list and continuous_check_list are plain integer lists that SignRespBean also carries
     * under the same names.
     */
    private List<Integer> sign_list;
    private List<Integer> continuous_check_list;
    /**
     * Entries of ContinuousDatalistBean, whose reward classes differ from those of
     * DefaultDatalistBean even though their fields match.
     */
    private List<ContinuousDatalistBean> continuous_datalist;
    private List<DefaultDatalistBean> default_datalist;

    public String getBig_title() {
        return big_title;
    }

    public List<Integer> getContinuous_check_list() {
        return continuous_check_list;
    }

    public List<ContinuousDatalistBean> getContinuous_datalist() {
        return continuous_datalist;
    }

    public List<DefaultDatalistBean> getDefault_datalist() {
        return default_datalist;
    }

    public List<Integer> getSign_list() {
        return sign_list;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setBig_title(String big_title) {
        this.big_title = big_title;
    }

    public void setContinuous_check_list(List<Integer> continuous_check_list) {
        this.continuous_check_list = continuous_check_list;
    }

    public void setContinuous_datalist(List<ContinuousDatalistBean> continuous_datalist) {
        this.continuous_datalist = continuous_datalist;
    }

    public void setDefault_datalist(List<DefaultDatalistBean> default_datalist) {
        this.default_datalist = default_datalist;
    }

    public void setSign_list(List<Integer> sign_list) {
        this.sign_list = sign_list;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * One entry of the continuous list; getters and setters pass values through unchanged, so a
     * null reward_list stays null.
     */
    public static class ContinuousDatalistBean implements Serializable{

        /**
         * day_limit and sign_id are ints, so a missing JSON key leaves them 0 rather than null.
         */
        private int day_limit;
        private int sign_id;
        private RewardListBean reward_list;
        private String title;

        public int getDay_limit() {
            return day_limit;
        }

        public RewardListBean getReward_list() {
            return reward_list;
        }

        public int getSign_id() {
            return sign_id;
        }

        public String getTitle() {
            return title;
        }

        public void setDay_limit(int day_limit) {
            this.day_limit = day_limit;
        }

        public void setReward_list(RewardListBean reward_list) {
            this.reward_list = reward_list;
        }

        public void setSign_id(int sign_id) {
            this.sign_id = sign_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Gson maps the JSON object keys "1" and "2" to first and second; any other key in that
         * object is ignored, and a missing key leaves its list null.
         */
        public static class RewardListBean implements Serializable {
            @SerializedName("1")
            private List<FirstRewardBean> first;
            @SerializedName("2")
            private List<SecondRewardBean> second;

            public List<FirstRewardBean> getFirst() {
                return first;
            }

            public List<SecondRewardBean> getSecond() {
                return second;
            }

            public void setFirst(List<FirstRewardBean> first) {
                this.first = first;
            }

            public void setSecond(List<SecondRewardBean> second) {
                this.second = second;
            }

            /**
             * Has the same icon, num and title fields as FirstRewardBean but is a separate type,
             * so the two lists can't be assigned to each other.
             */
            public static class SecondRewardBean implements Serializable{

                private String icon;
                private int num;
                private String title;

                public String getIcon() {
                    return icon;
                }

                public int getNum() {
                    return num;
                }

                public String getTitle() {
                    return title;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Element type of the "1" list in the continuous reward map.
             */
            public static class FirstRewardBean implements Serializable{

                private String icon;
                private int num;
                private String title;

                public String getIcon() {
                    return icon;
                }

                public int getNum() {
                    return num;
                }

                public String getTitle() {
                    return title;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }

    /**
     * Same shape as ContinuousDatalistBean, but its RewardListBean is a distinct nested class, so
     * a reward map from one entry type can't be set on the other.
     */
    public static class DefaultDatalistBean implements Serializable {

        private int day_limit;
        private int sign_id;
        private RewardListBean reward_list;
        private String title;

        public int getDay_limit() {
            return day_limit;
        }

        public RewardListBean getReward_list() {
            return reward_list;
        }

        public int getSign_id() {
            return sign_id;
        }

        public String getTitle() {
            return title;
        }

        public void setDay_limit(int day_limit) {
            this.day_limit = day_limit;
        }

        public void setReward_list(RewardListBean reward_list) {
            this.reward_list = reward_list;
        }

        public void setSign_id(int sign_id) {
            this.sign_id = sign_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Unlike the continuous variant, both the "1" and "2" keys deserialize into lists of the
         * same FirstRewardBean type.
         */
        public static class RewardListBean implements Serializable {
            @SerializedName("1")
            private List<FirstRewardBean> first;
            @SerializedName("2")
            private List<FirstRewardBean> second;

            public List<FirstRewardBean> getFirst() {
                return first;
            }

            public List<FirstRewardBean> getSecond() {
                return second;
            }

            public void setFirst(List<FirstRewardBean> first) {
                this.first = first;
            }

            public void setSecond(List<FirstRewardBean> second) {
                this.second = second;
            }

            /**
             * Shared element type for both reward lists of a default entry; its setters store
             * values as given, without checks.
             */
            public static class FirstRewardBean implements Serializable{

                private String icon;
                private int num;
                private String title;

                public String getIcon() {
                    return icon;
                }

                public int getNum() {
                    return num;
                }

                public String getTitle() {
                    return title;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
