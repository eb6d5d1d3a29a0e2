/*
 * Carries search results, read through getSearch_lists, which falls back to user_lists when
 * search_lists is null, so one getter serves responses that fill either field. SearchData is an
 * inner, non-static class, so each instance is tied to an enclosing response object.
 */
package com.minetro.makefriend.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetSearchDataRespBean extends BaseRespBean {

    private List<SearchData> search_lists;
    private List<SearchData> user_lists;

    public List<SearchData> getSearch_lists() {
        // Picks search_lists whenever it is non-null, even if it is empty. Only a null
        // search_lists yields user_lists, and null comes back when both are null.
        return search_lists != null ? search_lists : user_lists;
    }

    public class SearchData {
        private int age;
        private String avatar;
        private int gender;
        private int live_record_id;
        private String nickname;
        private int user_id;
        private int online_status;
        private String per_sign;


        public String getProfession_tags() {
            return profession_tags;
        }

        private String profession_tags;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getLive_record_id() {
            return live_record_id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline_status() {
            return online_status;
        }

        public String getPer_sign() {
            return per_sign;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * The only setter, so online status is the one field callers can change after the object
         * is built.
         */
        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        class UserGrade {
            private String color;
            private String grade;

            public String getColor() {
                return color;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
