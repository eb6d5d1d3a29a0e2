package com.miroza.userinfo.business.personal.knight;

import com.mivatia.base.mvp.YRBaseContract;

public interface KnightView extends YRBaseContract.BaseView {
    void hideInitLoadingView();

    void showInitFailedView(String msg);

    void showInitLoadingView();

}
