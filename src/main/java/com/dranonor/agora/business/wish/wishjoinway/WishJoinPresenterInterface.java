/*
 * Presenter contract for the join-way screen: one call that loads the join conditions.
 */
package com.dranonor.agora.business.wish.wishjoinway;

import com.mivatia.base.mvp.YRBaseContract;

interface WishJoinPresenterInterface extends YRBaseContract.BasePresenter {
    void loadSelectInfo();
}
