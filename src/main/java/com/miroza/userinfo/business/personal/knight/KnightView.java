/*
 * Callbacks the presenter uses to switch the screen between initial loading, a failure message and
 * the loaded guard list.
 */
package com.miroza.userinfo.business.personal.knight;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.GetGuardListRespBean;

public interface KnightView extends YRBaseContract.BaseView {
    void hideInitLoadingView();

    void showInitFailedView(String msg);

    void showInitLoadingView();

    void showGuardList(GetGuardListRespBean data);

}
