package com.dallazo.messagecenter.bean;

import java.util.ArrayList;

/**
 * 私聊列表一页
 */
public class SecretResult {

    /**
     * Null until set. A missing list and an empty page are not the same.
     */
    private ArrayList<SecretInfo> list;

    public ArrayList<SecretInfo> getList() {
        return list;
    }

    public void setList(ArrayList<SecretInfo> list) {
        this.list = list;
    }
}
