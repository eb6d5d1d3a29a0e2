/*
 * Presenter contract: log in with a chosen account's token and uid.
 */
package com.torrivia.loginmodule.business.guestaccount;

import com.mivatia.base.mvp.YRBaseContract;

public interface GuestAccountPresenter extends YRBaseContract.BasePresenter {

    void loginByToken(String loginToken, String uid);
}
