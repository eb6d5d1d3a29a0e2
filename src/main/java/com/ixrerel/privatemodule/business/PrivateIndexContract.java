/*
 * MVP contract for the private tab: the presenter starts loading through init, and the view shows
 * a floating image from a cover.
 */
package com.ixrerel.privatemodule.business;

import com.mivatia.base.mvp.YRBaseContract;

public interface PrivateIndexContract {

    interface Presenter extends YRBaseContract.BasePresenter {

        void init();

    }

    interface View extends YRBaseContract.BaseView {

         void showFloatingView(String cover);

    }
}
