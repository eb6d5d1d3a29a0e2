/*
 * Screen callbacks the sign-in presenter drives: fetched sign info, a claimed gift and the initial
 * loading view.
 */
package com.app.pay.welfare.sign;

import com.mivatia.base.mvp.YRBaseContract;
import com.selvania.pay.bean.SignInfoBean;

public interface SignView extends YRBaseContract.BaseView {
    void showSignInfo(SignInfoBean bean);

    void onGiftClaimed(int index, int serialNum);

    void showInitLoadingView();

    void hideInitLoadingView();
}
