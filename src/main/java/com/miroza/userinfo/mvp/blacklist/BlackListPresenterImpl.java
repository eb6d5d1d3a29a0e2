/*
 * Loads a blacklist page by page from UserInfoApi, keeps the shown entries in items, and drives a
 * BlackListView through first load, refresh, load-more and removal. init and refreshData restart
 * at page 1 and replace items, while getMoreData advances page and appends to it. removeItem asks
 * the server to drop one entry and, on success, removes it from items by position, so positions
 * must match the shown list.
 */
package com.miroza.userinfo.mvp.blacklist;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.BlackListResBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class BlackListPresenterImpl extends YRBasePresenter<BlackListView> implements BlackListPresenter {

    /**
     * Last page requested. It is 1 after init or refreshData, raised by each getMoreData and put
     * back when a request fails.
     */
    private int page;
    /**
     * Entries currently shown, in display order; removeItem indexes into it, so it must stay in
     * step with what the view lists.
     */
    ArrayList<BlackListResBean.BlackListItemBean> items = new ArrayList<>();

    public BlackListPresenterImpl(Context context, BlackListView view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Raised before the request so this call asks for the next page; e.g. page 1 after init
        // makes this request page 2.
        page++;
        UserInfoApi.getBlacklist(page)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<BlackListResBean.BlackListItemBean>>(mView) {
                    @Override
                    public void handleException(Throwable t, String errorCode, String errorMessage) {
                        mView.showLoadMoreFailed();
                        // step back so the failed page is requested again next time
                        page--;
                    }

                    @Override
                    public void handleResult(List<BlackListResBean.BlackListItemBean> result) {
                        mView.finishRefresh();
                        // A null or empty page ends load-more; page is not stepped back, so
                        // another call asks for the page after the empty one.
                        if (result == null || result.isEmpty()) {
                            mView.showLoadMoreEnd();
                        } else {
                            items.addAll(result);
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList(result);
                        }
                    }

                    // Returning false here and below stops the subscriber from toasting business
                    // or communication errors; showLoadMoreFailed reports the failure instead.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                });
    }

    @Override
    public void init() {
        page = 1;
        mView.showInitLoadingView();
        UserInfoApi.getBlacklist(page)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<BlackListResBean.BlackListItemBean>>(mView) {
                    @Override
                    public void handleException(Throwable t, String errorCode, String errorMessage) {
                        mView.showInitFailedView(errorMessage);
                    }

                    @Override
                    public void handleResult(List<BlackListResBean.BlackListItemBean> result) {
                        mView.hideInitLoadingView();
                        // On an empty first page items is left as it was; it is cleared and
                        // refilled only when entries arrive, so it never holds duplicates of page
                        // 1.
                        if (result == null || result.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            items.clear();
                            items.addAll(result);
                            mView.showList(result);
                        }
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                });

    }

    @Override
    public void refreshData() {
        // Saved so a failed refresh restores paging; e.g. with page 3, a failure sets page back to
        // 3 and the next getMoreData asks for page 4.
        final int previousPage = page;
        page = 1;
        UserInfoApi.getBlacklist(page)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<BlackListResBean.BlackListItemBean>>(mView) {
                    @Override
                    public void handleException(Throwable t, String errorCode, String errorMessage) {
                        page = previousPage;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(List<BlackListResBean.BlackListItemBean> result) {
                        mView.finishRefresh();
                        if (result == null || result.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            items.clear();
                            items.addAll(result);
                            mView.showList(result);
                        }
                    }

                });
    }

    @Override
    public void removeItem(int position,String token) {
        this.mView.showLoadingView();
        UserInfoApi.removeFromBlacklist(token).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull com.pelvora.usermanager.model.BaseRespBean baseRespBean) {
                mView.hideLoadingView();
                // Only code 200 removes the entry; the server message is toasted in every case,
                // success or not.
                if(baseRespBean.getCode()==200){
                    // removes the entry at the given index
                    items.remove(position);
                    mView.showList(items);
                }
                mView.toastMessage(baseRespBean.getMessage());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // On a transport error only the loading indicator is hidden; items and the list
                // stay unchanged and nothing is toasted.
                mView.hideLoadingView();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
