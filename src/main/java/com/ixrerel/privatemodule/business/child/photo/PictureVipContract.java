/*
 * Declares the two sides of the paged picture list: the presenter takes a page number to fetch,
 * and the view receives either a full replacement list or a page to append, plus loading, refresh,
 * load-more and empty-state signals.
 */
package com.ixrerel.privatemodule.business.child.photo;

import com.mivatia.base.mvp.YRBaseContract;
import com.ixrerel.privatemodule.bean.ImageListResp;

import java.util.List;

public interface PictureVipContract {
    public interface Presenter extends YRBaseContract.BasePresenter{
        void getImageList(long page);
    }
    public interface View extends YRBaseContract.BaseView{
        void showList(List<ImageListResp.MovieListItemData> list);
        void showInitLoadingView();
        void hideInitLoadingView();
        void finishRefresh();
        void showByAddMoreList(List<ImageListResp.MovieListItemData> list);
        void showLoadMoreComplete();
        void showLoadMoreEnd();
        void showDataEmpty();
    }
}
