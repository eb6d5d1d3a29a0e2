/*
 * Loads a paged feed through MakeFriendApi.getFollowPageInfo and drives a FocusContract.View
 * through its initial loading, list, empty, refresh and load-more states. init and refreshData
 * request the first page, calling the API with no page argument, and set mCurrentPageIndex to 1;
 * getMoreData raises the index before asking for the next page. Each request is mapped through
 * RxUtil.handleResponseEx and subscribed with a CommObservableSubscriber registered in
 * mCompositeDisposable, whose handleResult or handleException callbacks report back to the view. A
 * failed request puts the index back so that the next attempt asks for the same page again.
 */
package com.minetro.makefriend.business.home.child.focus;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.FollowPageInfo;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class FocusPresenter extends YRBasePresenter<FocusContract.View> implements FocusContract.Presenter{

    /**
     * Page number of the latest request: 1 after init or refresh, one higher for each getMoreData
     * call, and put back when a request fails.
     */
    private long mCurrentPageIndex;

    private Disposable mDisposable;
    public FocusPresenter(Context context, FocusContract.View view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Raised before the request so the call asks for the next page; after init sets 1, the
        // first load-more asks for page 2.
        mCurrentPageIndex = mCurrentPageIndex + 1;
        MakeFriendApi.getFollowPageInfo(mCurrentPageIndex)
                .map(RxUtil.<FollowPageInfo>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<FollowPageInfo>(mView,mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable ex, String code, String msg) {
                        mView.showLoadMoreFailed();
                        // Undoes the early increment so a retry asks for the same page instead of
                        // skipping it; if page 2 fails, the index goes back to 1.
                        mCurrentPageIndex--;
                    }

                    @Override
                    public void handleResult(FollowPageInfo resp) {
                        mView.finishRefresh();
                        List<GetUserDynamicDataRespBean.UserDynamicData> list = resp.getDynamic_list();
                        // A null or empty dynamic list ends paging: the load-more footer is marked
                        // ended instead of complete, and nothing is appended.
                        if(list!=null&&!list.isEmpty()){
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) list);
                        }else{
                            mView.showLoadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void init() {
        // Reset first so that a later getMoreData starts again from page 2, even if earlier paging
        // had gone further.
        mCurrentPageIndex = 1;
        mView.showInitLoadingView();
        MakeFriendApi.getFollowPageInfo()
                .map(RxUtil.<FollowPageInfo>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<FollowPageInfo>(mView,mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable ex, String code, String msg) {
                        mView.showInitFailedView(StringHelper.decode(""));
                    }

                    @Override
                    public void handleResult(FollowPageInfo resp) {
                        mView.hideInitLoadingView();
                        List<GetUserDynamicDataRespBean.UserDynamicData> dynamicDatas = resp.getDynamic_list();
                        List<LiveInfoBean> recommandLives = resp.getRecommand_list();
                        List<LiveInfoBean> followLives = resp.getFollow_lists();
                        // The response counts as empty only when the dynamics, recommended lives
                        // and followed lives lists are each null or empty; if any one of them has
                        // items, the whole response goes to showList.
                        if ((dynamicDatas != null && !dynamicDatas.isEmpty())
                         || (recommandLives!=null && !recommandLives.isEmpty())
                        || (followLives != null && !followLives.isEmpty())) {
                            mView.showList(resp);
                        } else {
                            mView.showDataEmpty();
                        }
                    }
                });
    }

    @Override
    public void refreshData() {
        // Saved so a failed refresh can restore the paging position; after pages 1 to 3 were
        // loaded, a failed refresh puts the index back to 3, so the next load-more asks for page
        // 4.
        final long previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        MakeFriendApi.getFollowPageInfo()
                .map(RxUtil.<FollowPageInfo>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<FollowPageInfo>(mView,mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable ex, String code, String msg) {
                        mCurrentPageIndex = previousPage;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(FollowPageInfo resp) {
                        mView.finishRefresh();
                        // Refresh also hides the init loading view, so a refresh that succeeds
                        // while that view is still shown clears it.
                        mView.hideInitLoadingView();
                        List<GetUserDynamicDataRespBean.UserDynamicData> dynamicDatas = resp.getDynamic_list();
                        List<LiveInfoBean> recommandLives = resp.getRecommand_list();
                        List<LiveInfoBean> followLives = resp.getFollow_lists();
                        if ((dynamicDatas != null && !dynamicDatas.isEmpty())
                                || (recommandLives!=null && !recommandLives.isEmpty())
                                || (followLives != null && !followLives.isEmpty())) {
                            mView.showList(resp);
                        } else {
                            mView.showDataEmpty();
                        }
                    }
                });
    }
}
