/*
 * Presenter contract for loading per-fragment data, initializing, prompting login and cleaning up
 * when the view is destroyed.
 */
package com.pelvirix.main.contract;

import com.mivatia.base.mvp.YRBaseContract;

public interface HomePresenter extends YRBaseContract.BasePresenter {
    void loadData(String fragmentTag) ;
    void init() ;
    void showLoginDialog() ;
    void onViewDestroyed();
}
