/*
 * Presenter calls for the join-guard screen: load a target's options, then join with a chosen
 * price.
 */
package com.dranonor.agora.guard.joinclub;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * 开通守护
 */

public interface JoinClubPresenterContract extends YRBaseContract.BasePresenter {
    void init(String targetId);

    void joinClub(String targetId, int priceID, int month, int type);
}
