/*
 * Callbacks the pet presenter drives: showPetsMainInfo after loading, and after a feed
 * updatePetInfo with isSpare false, showPrizeList and then showFeedSvg, in that order.
 */
package com.dranonor.agora.business.pet;

import com.dranonor.agora.business.pet.bean.FeedFoodBean;
import com.dranonor.agora.business.pet.bean.PetsInfoBean;
import com.dranonor.agora.business.pet.bean.PetsMainInfoResp;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

public interface PetView extends YRBaseContract.BaseView {

    void showPetsMainInfo(PetsMainInfoResp data);

    void updatePetInfo(PetsInfoBean petInfo, int balance, boolean isSpare);

    void showPrizeList(List<FeedFoodBean> prizeList);

    void showFeedSvg(String url);
}
