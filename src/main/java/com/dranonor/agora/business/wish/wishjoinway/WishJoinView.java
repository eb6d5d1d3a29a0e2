/*
 * View contract: the presenter calls it back with the loaded join conditions, alongside the base
 * view's loading methods.
 */
package com.dranonor.agora.business.wish.wishjoinway;

import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

interface WishJoinView extends YRBaseContract.BaseView{
    void showSelectInfos(List<AnchorWishSelectInfo> selectInfozs);
}
