/*
 * Requests pages from MakeFriendApi.getNewUserList, maps them through RxUtil.handleResponseEx and
 * reports the results to a NewUserContract.View. init and refreshData load page 1 as a new list,
 * and getMoreData appends the next page; mCurrentPageIndex tracks the last page requested and is
 * put back when a request fails. Its subscribers are built with the view alone, not with
 * mCompositeDisposable; getMoreData and refreshData keep theirs in mDisposable. init and
 * getMoreData override isToastCommError and isToastBusinessError to return false.
 */
package com.minetro.makefriend.business.home.child.newuser;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.GetNewUserListRespBean;
import com.minetro.makefriend.business.home.child.UserItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 新人
 */
public class NewUserPresenter extends YRBasePresenter<NewUserContract.View> implements NewUserContract.Presenter {

    private Disposable mDisposable;
    private long mCurrentPageIndex;

    public NewUserPresenter(Context context, NewUserContract.View view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Raised early, so after init sets 1 the first load-more asks for page 2; handleException
        // undoes the increment.
        mCurrentPageIndex = mCurrentPageIndex + 1;
        Observable<GetNewUserListRespBean> apiObservable = MakeFriendApi.getNewUserList(mCurrentPageIndex)
                .map(RxUtil.<GetNewUserListRespBean>handleResponseEx());
        CommObservableSubscriber subscriber = new CommObservableSubscriber<GetNewUserListRespBean>(mView) {
            @Override
            public void handleResult(GetNewUserListRespBean resp) {
                mView.finishRefresh();
                List<UserItem> list = resp.getLists();
                // A null or empty page ends paging through the load-more footer instead of
                // appending an empty list.
                if(list!=null&&!list.isEmpty()){
                    mView.showLoadMoreComplete();
                    mView.showByAddMoreList((ArrayList<UserItem>) list);
                }else {
                    mView.showLoadMoreEnd();
                }
            }

            @Override
            public void handleException(Throwable ex, String code, String msg) {
                mView.showLoadMoreFailed();
                mCurrentPageIndex--;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }
        };

        apiObservable.subscribeWith(subscriber);
        // The subscriber is kept as the Disposable of the latest request, overwriting the one from
        // any earlier call.
        mDisposable = (Disposable) subscriber;
    }

    @Override
    public void init() {
        // init does not save the previous index, so after a failed init the index stays at 1.
        mCurrentPageIndex = 1;
        mView.showInitLoadingView();
        MakeFriendApi.getNewUserList(mCurrentPageIndex)
                .map(RxUtil.<GetNewUserListRespBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetNewUserListRespBean>(mView) {
                    @Override
                    public void handleResult(GetNewUserListRespBean resp) {
                        mView.hideInitLoadingView();
                        List<UserItem> list = resp.getLists();
                        if(list!= null&&!list.isEmpty()){
                            mView.showList((ArrayList<UserItem>) list);
                        }else{
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public void handleException(Throwable ex, String code, String msg) {
                        // The retry action on this failure view calls init again.
                        mView.showInitFailedView(msg);
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    @Override
    public void refreshData() {
        // Saved so a failed refresh restores paging; after pages 1 to 3, a failure puts the index
        // back to 3 and the next load-more asks for page 4.
        final long previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        Observable<GetNewUserListRespBean> apiObservable = MakeFriendApi.getNewUserList(mCurrentPageIndex)
                .map(RxUtil.<GetNewUserListRespBean>handleResponseEx());
        CommObservableSubscriber subscriber =new CommObservableSubscriber<GetNewUserListRespBean>(mView) {
            @Override
            public void handleResult(GetNewUserListRespBean resp) {
                mView.finishRefresh();
                List<UserItem> list = resp.getLists();
                if(list!=null&&!list.isEmpty()){
                    mView.showList((ArrayList<UserItem>) list);
                }else{
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable ex, String code, String msg) {
                // This subscriber keeps the default toast settings; on failure the view only stops
                // its refresh indicator.
                mCurrentPageIndex = previousPage;
                mView.finishRefresh();
            }
        };
        apiObservable.subscribeWith(subscriber);
        mDisposable = (Disposable)subscriber;
    }
}
