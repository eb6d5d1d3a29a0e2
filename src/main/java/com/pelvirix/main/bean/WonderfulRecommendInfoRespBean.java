/*
 * Response body extending BaseRespBean with a getter-only list of WonderfulRecommendBean items,
 * which is null until filled.
 */
package com.pelvirix.main.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class WonderfulRecommendInfoRespBean extends BaseRespBean {


    private List<WonderfulRecommendBean> lists;

    public List<WonderfulRecommendBean> getLists() {
        return lists;
    }

}
