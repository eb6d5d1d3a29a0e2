/*
 * MVP contract for heart quick-match: the presenter's init loads the recommended cards, and the
 * view receives loading, empty, failure and list callbacks plus showSvgaImage.
 */
package com.minetro.makefriend.business.heart;

import com.mivatia.base.mvp.YRBaseContract;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;

import java.util.List;

/**
 * 心动速配
 */
public interface HeartSelectContract {
    interface Presenter extends YRBaseContract.BasePresenter {

        void init();
    }

    interface View extends YRBaseContract.BaseView {

        void hideInitLoadingView();

        void showDataEmpty();

        void showInitFailedView(String error);

        void showInitLoadingView();

        void showList(List<GetRecommendUserListRespBean.ListsBean> data);

        void showSvgaImage(String svgaUrl);
    }
}
