/*
 * Callbacks a presenter uses to drive the list screen: first-load loading, empty and failed
 * states, replacing or appending rows, and ending pull-to-refresh or a load-more cycle as
 * complete, finished or failed.
 */
package com.tordevik.discovermodule.discover.child.dynamic2;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.ArrayList;

public interface DynamicListView extends YRBaseContract.BaseView {

    void finishRefresh();

    void showByAddMoreList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> resultList);

    void showLoadMoreComplete();

    void showLoadMoreEnd();

    void showLoadMoreFailed();

    void showList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> resultList);

    void showDataEmpty();

    void showInitFailedView(String message);

    void showInitLoadingView();

    void hideInitLoadingView();

}
