/*
 * Serializable response holding a list of RecommendVideo items.
 */
package com.tordevik.discovermodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRecommendVideoRespBean extends BaseRespBean implements Serializable {
    private ArrayList<RecommendVideo> lists;

    public void setLists(List<RecommendVideo> lists) {
        // Copies the input into a new ArrayList, so later edits to the caller's list don't reach
        // this bean; null stays null.
        this.lists = lists == null ? null : new ArrayList<>(lists);
    }

    public ArrayList<RecommendVideo> getLists() {
        return lists;
    }

}
