/*
 * Carries the two titles and two integer lists that SignInfoBean also has, without its sign entry
 * lists or reward data. Unlike SignInfoBean it does not implement Serializable, and its getters
 * return the stored lists, so editing a returned list changes the bean.
 */
package com.miroza.userinfo.bean;

import java.util.List;

public class SignRespBean {

    private String big_title;
    private String sub_title;
    private List<Integer> continuous_check_list;
    private List<Integer> sign_list;

    public String getBig_title() {
        return big_title;
    }

    public List<Integer> getContinuous_check_list() {
        return continuous_check_list;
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

    public void setSign_list(List<Integer> sign_list) {
        this.sign_list = sign_list;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }
}
