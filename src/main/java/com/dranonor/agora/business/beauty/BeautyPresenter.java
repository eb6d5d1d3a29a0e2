/*
 * Presenter actions for the beauty screen: save settings, toggle beauty, load stored state and
 * check exit.
 */
package com.dranonor.agora.business.beauty;

import com.mivatia.base.mvp.YRBaseContract;

public interface BeautyPresenter extends YRBaseContract.BasePresenter {
    void resetBeauty();

    void toggleBeauty();

    void loadBeautyState();

    boolean isExitAllowed();
}
