/*
 * Presenter contract whose init loads banners for one room id.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import com.mivatia.base.mvp.YRBaseContract;

public interface BannerPresenter extends YRBaseContract.BasePresenter {

    void init(String roomId);
}
