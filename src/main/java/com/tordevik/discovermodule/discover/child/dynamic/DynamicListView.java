/*
 * Callbacks through which the presenter drives the dynamic list screen: initial loading, failure
 * and empty states, replacing or appending list pages, load-more footer states, ending a pull
 * refresh, and removing one deleted row by position.
 */
package com.tordevik.discovermodule.discover.child.dynamic;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.ArrayList;

public interface DynamicListView extends YRBaseContract.BaseView {


    void showInitLoadingView();
    void showLoadMoreFailed();
    void showDataEmpty();
    void showList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> data);
    void showByAddMoreList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> data);
    void hideInitLoadingView();
    void showInitFailedView(String message);
    void showLoadMoreEnd();
    void showLoadMoreComplete();
    void finishRefresh();
    void removeItem(int position);
}
