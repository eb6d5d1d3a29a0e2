/*
 * Holds sign-in data as a tree of plain value objects: two title strings, two integer lists, and
 * two lists of sign entries whose rewards are grouped under the JSON keys "1" and "2". The Gson
 * annotations show the tree is filled from JSON, and under Gson's default naming each field
 * without an annotation takes the key of its own name, such as big_title. Every class in the tree
 * implements Serializable, so a whole SignInfoBean can be written with Java serialization. Nothing
 * here copies, checks or derives values, and any field the source omits stays null or 0.
 */
package com.miroza.userinfo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container whose getters return the stored lists themselves, not copies, so a caller
 * that edits a returned list changes this bean's data.
 */
public class SignInfoBean implements Serializable {

    private String big_title;
    private String sub_title;
    /**
     * Integers only, with no meaning fixed here; an empty JSON array gives an empty list while a
     * missing key leaves null, so readers have to handle both.
     */
    private List<Integer> continuous_check_list;
    private List<Integer> sign_list;
    /**
     * The element types of these two lists have identical fields but are declared separately, so a
     * field added to one nested class does not appear in the other.
     */
    private List<DefaultDatalistBean> default_datalist;
    private List<ContinuousDatalistBean> continuous_datalist;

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
     * Entry type for default_datalist, and it must stay Serializable: serializing SignInfoBean
     * reaches these objects through its list, and a non-serializable one would make writeObject
     * throw NotSerializableException. sign_id and day_limit are ints, so a missing or null JSON
     * value leaves 0, which cannot be told apart from a real 0.
     */
    public static class DefaultDatalistBean implements Serializable {

        private int sign_id;
        private String title;
        private int day_limit;
        private RewardListBean reward_list;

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
         * Reward groups keyed by the strings "1" and "2", which cannot be Java field names, hence
         * the annotations; for {"1":[{"icon":"a","num":3,"title":"t"}]} rewardsOne gets one
         * element with num 3 and rewardsTwo stays null.
         */
        public static class RewardListBean implements Serializable {
            @SerializedName("1")
            private List<RewardsOneBean> rewardsOne;
            @SerializedName("2")
            private List<RewardsTwoBean> rewardsTwo;

            public List<RewardsOneBean> getRewardsOne() {
                return rewardsOne;
            }

            public List<RewardsTwoBean> getRewardsTwo() {
                return rewardsTwo;
            }

            public void setRewardsOne(List<RewardsOneBean> rewardsOne) {
                this.rewardsOne = rewardsOne;
            }

            public void setRewardsTwo(List<RewardsTwoBean> rewardsTwo) {
                this.rewardsTwo = rewardsTwo;
            }

            /**
             * icon and title are strings and num is an int, so an absent num reads as 0;
             * RewardsOneBean has the same fields but is a different type, so elements of one list
             * cannot be put into the other.
             */
            public static class RewardsTwoBean implements Serializable {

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

            public static class RewardsOneBean implements Serializable {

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
     * Same fields and nested reward types as DefaultDatalistBean but declared again, so code
     * handling both entry kinds cannot share one type and must treat each separately.
     */
    public static class ContinuousDatalistBean implements Serializable {

        private int sign_id;
        private String title;
        private int day_limit;
        private RewardListBean reward_list;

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
         * Its own RewardListBean, not the one inside DefaultDatalistBean, with the same "1" and
         * "2" key mapping; an object of one type cannot be assigned where the other is expected.
         */
        public static class RewardListBean implements Serializable {
            @SerializedName("1")
            private List<RewardsOneBean> rewardsOne;
            @SerializedName("2")
            private List<RewardsTwoBean> rewardsTwo;

            public List<RewardsOneBean> getRewardsOne() {
                return rewardsOne;
            }

            public List<RewardsTwoBean> getRewardsTwo() {
                return rewardsTwo;
            }

            public void setRewardsOne(List<RewardsOneBean> rewardsOne) {
                this.rewardsOne = rewardsOne;
            }

            public void setRewardsTwo(List<RewardsTwoBean> rewardsTwo) {
                this.rewardsTwo = rewardsTwo;
            }

            public static class RewardsTwoBean implements Serializable {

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

            public static class RewardsOneBean implements Serializable {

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
