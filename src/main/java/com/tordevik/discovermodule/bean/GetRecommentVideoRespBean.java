/*
 * Response with a RecommendVideo list, and the class has no setter, so lists stays null unless it
 * is assigned from outside the class.
 */
package com.tordevik.discovermodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

public class GetRecommentVideoRespBean extends BaseRespBean {
    private List<RecommendVideo> lists;

    public List<RecommendVideo> getLists() {
        return lists;
    }

}
