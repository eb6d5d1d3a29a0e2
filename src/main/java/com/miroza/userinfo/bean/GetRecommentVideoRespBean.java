/*
 * Adds a list of RecommendVideo items to the BaseRespBean fields. getLists returns the stored
 * reference, which is null if nothing has set it.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

public class GetRecommentVideoRespBean extends BaseRespBean {
    private List<RecommendVideo> lists;

    public List<RecommendVideo> getLists() {
        return lists;
    }
}
