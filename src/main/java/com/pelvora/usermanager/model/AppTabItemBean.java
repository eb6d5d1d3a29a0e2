/*
 * Serializable tab entry with select and type strings and two lists, all exposed only through
 * getters.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppTabItemBean implements Serializable {

    private String select;
    /**
     * Holds children of this same type, so tabs can nest; the getter returns the list without
     * copying.
     */
    private ArrayList<AppTabItemBean> tab_list;
    private ArrayList<AppTabAppendBean> tab_list_append;
    private String type;

    public String getSelect() {
        return select;
    }

    public ArrayList<AppTabItemBean> getTab_list() {
        return tab_list;
    }

    public ArrayList<AppTabAppendBean> getTab_list_append() {
        return tab_list_append;
    }

    public String getType() {
        return type;
    }

}
