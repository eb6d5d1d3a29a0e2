/*
 * Response body extending BaseRespBean that carries a list of DataBean entries, each holding an
 * id, nickname, avator string and online_status int.
 */
package com.pelvirix.main.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class HelloGoddessRespBean extends BaseRespBean {


    /**
     * Stays null until set, so callers must handle a response that never supplied the list.
     */
    private List<DataBean> hello_goddess;

    public List<DataBean> getHello_goddess() {
        return hello_goddess;
    }

    public void setHello_goddess(List<DataBean> hello_goddess) {
        this.hello_goddess = hello_goddess;
    }

    /**
     * Plain mutable entry; ints default to 0 and strings to null when never assigned.
     */
    public static class DataBean {

        private String avator;
        private int id;
        private String nickname;
        private int online_status;

        public String getAvator() {
            return avator;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }
    }

}
