package com.miroza.userinfo.business.personal.knight;

import com.mivatia.base.mvp.YRBaseContract;

public interface KnightPresenterContract extends YRBaseContract.BasePresenter {
    /**
     * 获取守护列表
     * @param userId 用户id
     */
    void loadGuardList(String userId);

    /**
     * 加入守护
     * @param userId 用户id
     */
    void joinKnight(String userId);
}
