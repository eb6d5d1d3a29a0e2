/*
 * Fetches one page of the picture list from ContentRepository and routes the outcome to the view.
 * Page 1 replaces the list and any other page is appended. An empty page ends the load-more state,
 * and a failure makes it fail.
 */
package com.ixrerel.privatemodule.business.child.photo;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.ImageListResp;

import java.util.List;

public class PictureVipPresenter extends YRBasePresenter<PictureVipContract.View> implements PictureVipContract.Presenter {
    public PictureVipPresenter(Context mContext, PictureVipContract.View mView) {
        super(mContext, mView);
    }

    @Override
    public void getImageList(long page) {
        ContentRepository.getImageList2(page)
                .map(RxUtil.<ImageListResp>handleResponseEx( ))
                .subscribe(new CommObservableSubscriber<ImageListResp>(mView) {
                    @Override
                    public void handleResult(ImageListResp imageDetailResp) {
                        // These three calls run on every successful response, so the loading view,
                        // the refresh spinner and the load-more in progress are cleared before the
                        // data is looked at.
                        mView.hideInitLoadingView();
                        mView.finishRefresh();
                        mView.showLoadMoreComplete();
                        List<ImageListResp.MovieListItemData> list = imageDetailResp.getLists();
                        // A null or empty page marks the end of loading more and leaves the list
                        // on screen as it is.
                        if (list==null||list.isEmpty()){
                            mView.showLoadMoreEnd();
                            return;
                        }
                        // Replacing versus appending is decided only by the requested page number,
                        // so a refresh must ask for page 1.
                        if (page==1){
                            mView.showList(list);
                        }else{
                            mView.showByAddMoreList(list);
                        }
                    }

                    // Any exception reported here goes to showDataEmpty, which also rolls back the
                    // fragment's page counter.
                    @Override
                    public void handleException(Throwable e,String columnName, String msg) {
                        mView.showDataEmpty();
                    }

                    // Of the two toast flags, only the common-error flag returns true for this
                    // request.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return true;
                    }
                });
    }
}
