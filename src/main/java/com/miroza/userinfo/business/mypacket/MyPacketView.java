/*
 * Calls the presenter makes on the wallet screen: three balance texts, plus the loading, failure
 * and hidden states of the first load.
 */
package com.miroza.userinfo.business.mypacket;

import com.mivatia.base.mvp.YRBaseContract;

public interface MyPacketView extends YRBaseContract.BaseView {
    void showMibiNumber(String number);
    void showMakeFriendMili(String number);
    void showLiveMili(String number);

    void showInitFailedView(String errorCode);
    void showInitLoadingView();
    void hideInitLoadingView();
}
