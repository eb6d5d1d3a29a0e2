/*
 * Adds no methods; the presenter uses only inherited base view calls.
 */
package com.torrivia.loginmodule.business.guestaccount;

import com.mivatia.base.mvp.YRBaseContract;

public interface GuestAccountView extends YRBaseContract.BaseView {
}
