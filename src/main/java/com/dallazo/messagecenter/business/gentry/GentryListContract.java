/*
 * Declares the same MVP contract as GameListContract, this time for a gentry list. The View is
 * identical, while the Presenter covers first load, refresh, paging and the auto-call toggle but
 * has no invite method.
 */
package com.dallazo.messagecenter.business.gentry;

import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.GetGentryListRespBean;

import java.util.ArrayList;

public interface GentryListContract {
    interface View extends YRBaseContract.BaseView {
        void showInitLoadingView();

        void hideInitLoadingView();

        void showInitFailedView(String msg);

        void showDataEmpty();

        void showList(ArrayList<GetGentryListRespBean.GentryData> list);

        void showByAddMoreList(ArrayList<GetGentryListRespBean.GentryData> list);

        void showLoadMoreEnd();

        void showLoadMoreFailed();

        void showLoadMoreComplete();

        void finishRefresh();

        void updateBtnAutoCallText(String text);

    }

    interface Presenter extends YRBaseContract.BasePresenter {

        void init();

        void refreshData();

        void getMoreData();

        void changeAutoCallStatus(boolean isOpen);

    }

}
