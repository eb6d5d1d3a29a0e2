/*
 * Holds a list of FansRankInfoBean rows plus a separate self row; both stay null until filled and
 * have no setters.
 */
package com.dranonor.agora.bean;

import java.util.List;

/**
 * 粉丝团排行数据
 */
public class GetFansRankListRespBean {

    private List<FansRankInfoBean> list;
    private FansRankInfoBean self;

    public List<FansRankInfoBean> getList() {
        return list;
    }

    public FansRankInfoBean getSelf() {
        return self;
    }
}
