/*
 * Callbacks the presenter uses to put the medal dialog into loading, failed or empty state, or to
 * show the loaded list.
 */
package com.dranonor.agora.medal.list;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.MedalBean;

import java.util.List;

public interface MedalListView extends YRBaseContract.BaseView {

    void showInitLoadingView();
    void showInitFailedView(String errMsg);
    void hideInitLoadingView();

    void showEmptyView();
    void showMedals(List<MedalBean> medals);
}
