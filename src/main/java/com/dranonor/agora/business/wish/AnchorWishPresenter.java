/*
 * Presenter contract: init loads the current wish settings and submitWish sends the edited record.
 */
package com.dranonor.agora.business.wish;

import com.dranonor.agora.bean.AnchorWishRecordInfo;
import com.mivatia.base.mvp.YRBaseContract;

interface AnchorWishPresenter extends YRBaseContract.BasePresenter {

    void init();

    void submitWish(AnchorWishRecordInfo wishRecord);
}
