/*
 * Presenter contract for the pet screen: load a pet's main info and feed it, with results reported
 * to the view.
 */
package com.dranonor.agora.business.pet;

import com.mivatia.base.mvp.YRBaseContract;

public interface PetPresenter extends YRBaseContract.BasePresenter {

    /**
     * 获取宠物首页信息
     */
    void loadPetsMainInfo(String pet_id);


    /**
     * 喂养宠物
     */
    void feedPet(String petId, String count, String food_id, String is_diamond_use);

}
