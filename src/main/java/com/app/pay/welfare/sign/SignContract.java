/*
 * Presenter contract for sign-in: initial load, refresh, and submitting a sign for one day
 * position.
 */
package com.app.pay.welfare.sign;

import com.mivatia.base.mvp.YRBaseContract;

public interface SignContract extends YRBaseContract.BasePresenter {
    void init();

    void refresh();

    void submitSign(int status, int sign_id, int position);
}
