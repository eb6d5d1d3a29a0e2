/*
 * Presenter contract for the dialog: init starts loading recommendations for one source id.
 */
package com.dranonor.agora.dialog.liveuserinfo.backrecommend;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * 关播推荐 presenter
 */
public interface BackRecommendPresenter extends YRBaseContract.BasePresenter {

    void init(String sourceId);
}
