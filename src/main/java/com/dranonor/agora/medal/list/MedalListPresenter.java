/*
 * Contract for the medal presenter: init loads the medal list for one user id.
 */
package com.dranonor.agora.medal.list;

import com.mivatia.base.mvp.YRBaseContract;

public interface MedalListPresenter extends YRBaseContract.BasePresenter {
    void init(String userId);
}
