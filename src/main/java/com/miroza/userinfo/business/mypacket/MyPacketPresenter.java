/*
 * Presenter contract for the wallet screen; init starts the wallet load, and runs again on retry.
 */
package com.miroza.userinfo.business.mypacket;

import com.mivatia.base.mvp.YRBaseContract;

public interface MyPacketPresenter extends YRBaseContract.BasePresenter {
    void init();
}
