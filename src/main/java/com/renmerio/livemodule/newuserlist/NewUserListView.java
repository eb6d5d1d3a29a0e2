/*
 * Callbacks the presenter uses to drive the screen: the first-load overlay states, replacing or
 * appending list data, the load-more footer outcomes and ending pull-to-refresh.
 */
package com.renmerio.livemodule.newuserlist;

import com.mivatia.base.mvp.YRBaseContract;
import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;

import java.util.ArrayList;

public interface NewUserListView extends YRBaseContract.BaseView {
    /**
     * Appends to the current items, while showList replaces them.
     */
    void showByAddMoreList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> list);

    void showInitFailedView(String description);

    void showInitLoadingView();

    void hideInitLoadingView();

    void showLoadMoreFailed();

    void showLoadMoreComplete();

    void showLoadMoreEnd();

    void showDataEmpty();

    void showList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> list);

    void finishRefresh();
}
