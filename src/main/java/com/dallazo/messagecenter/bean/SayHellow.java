package com.dallazo.messagecenter.bean;

import java.util.ArrayList;

/**
 * 快捷打招呼语：女神与普通用户各一组
 */
public class SayHellow {

    /**
     * Either list is null until set, so check before picking a greeting.
     */
    private ArrayList<String> goddess;
    private ArrayList<String> user;

    public ArrayList<String> getGoddess() {
        return goddess;
    }

    public ArrayList<String> getUser() {
        return user;
    }

    public void setGoddess(ArrayList<String> goddess) {
        this.goddess = goddess;
    }

    public void setUser(ArrayList<String> user) {
        this.user = user;
    }
}
