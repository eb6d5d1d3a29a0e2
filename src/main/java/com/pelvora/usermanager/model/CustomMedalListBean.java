/*
 * Wraps a list of MedalBean entries under data_list. The setter stores the given reference as it
 * is, so the list may be null.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;
import java.util.List;

public class CustomMedalListBean implements Serializable {
    private List<MedalBean> data_list;

    public List<MedalBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<MedalBean> data_list) {
        this.data_list = data_list;
    }
}
