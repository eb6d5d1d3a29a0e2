/*
 * Callbacks through which the presenter updates the login screen's countdown, agreement and guest
 * entry.
 */
package com.torrivia.loginmodule.business.mobilelogin;

import com.mivatia.base.mvp.YRBaseContract;

public interface MobileLoginView extends YRBaseContract.BaseView {

    void startCountDown();

    void resetAgreement();

    void hideGuestLayout();
}
