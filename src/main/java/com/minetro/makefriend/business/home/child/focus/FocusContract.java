/*
 * Defines the view and presenter contract for the followed users and feed page, built on the app's
 * MVP base types.
 */
package com.minetro.makefriend.business.home.child.focus;

import com.mivatia.base.mvp.YRBaseContract;
import com.minetro.makefriend.bean.FollowPageInfo;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.ArrayList;

/**
 * 关注和动态
 * */
public interface FocusContract {

    /**
     * Screen side: initial loading, empty and failed states, the first page of follow data,
     * appended feed items, and callbacks for load-more and refresh completion.
     */
    interface View extends YRBaseContract.BaseView {

        void showInitLoadingView();

        void showDataEmpty();

        void showInitFailedView(String msg);

        void hideInitLoadingView();

        void showList(FollowPageInfo followPageInfo);

        void showByAddMoreList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> picLists);

        void showLoadMoreComplete();

        void showLoadMoreEnd();

        void showLoadMoreFailed();

        void finishRefresh();
    }

    interface Presenter extends YRBaseContract.BasePresenter {
        void init();

        void getMoreData();

        void refreshData();
    }
}
