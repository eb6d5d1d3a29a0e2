/*
 * Loads the recommend list for a RecommendView and keeps two counters: refreshCount, sent with
 * every main-list request, and pageNum, the last bottom page requested. init resets both to 1 and
 * drives the initial loading and failure views; refreshData bumps refreshCount and restarts
 * paging; getMoreData requests the next page and rolls pageNum back on failure. Each request maps
 * the response through RxUtil.handleResponseEx and subscribes with a CommObservableSubscriber
 * built from the view and mCompositeDisposable. getAnchorRecommend serves the adapter's banner
 * clicks and navigates on both outcomes.
 */
package com.renmerio.livemodule.recommend.mvp;

import android.content.Context;
import android.content.Intent;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.renmerio.livemodule.api.LiveApi;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenterImpl extends YRBasePresenter<RecommendView> implements RecommendPresenter2 {

    public RecommendPresenterImpl(Context context, RecommendView view) {
        super(context, view);
    }

    /**
     * Both are set to 1 by init; refreshCount then rises by one per refresh, while pageNum goes
     * back to 1 on refresh and up by one per load-more.
     */
    private long refreshCount,pageNum;

    @Override
    public void init() {
        refreshCount = 1;
        pageNum = 1;
        mView.showInitLoadingView();
        LiveApi.fetchRecommendMain(refreshCount)
                .map(RxUtil.<GetRecommendListRespBean>handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetRecommendListRespBean>(mView,mCompositeDisposable){

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        // Toasts are switched off below, so the failure view is what carries the
                        // message.
                        mView.showInitFailedView(errorMsg);
                    }

                    @Override
                    public void handleResult(GetRecommendListRespBean bean) {
                        mView.hideInitLoadingView();
                        mView.showRecommendList(bean);
                        // The list counts as empty only when all three parts are null; empty but
                        // non-null lists still count as data.
                        if (bean.getRecommend()==null && bean.getBanner()==null && bean.getList()==null)
                            mView.showDataEmpty();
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
        // Each refresh sends a new count, e.g. 2 for the first refresh after init, then 3, 4 and
        // so on.
        refreshCount += 1;
        // Saved so a failed refresh restores paging: with pageNum 4, a failure puts it back to 4
        // and the next getMoreData asks for page 5.
        final long previousPageNum = pageNum;
        pageNum = 1;
        LiveApi.fetchRecommendMain(refreshCount)
                .map(RxUtil.<GetRecommendListRespBean>handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetRecommendListRespBean>(mView,mCompositeDisposable){

                    // Toast flags are not overridden in this subscriber, so errors follow its
                    // defaults.
                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        pageNum = previousPageNum;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(GetRecommendListRespBean bean) {
                        mView.finishRefresh();
                        mView.showRecommendList(bean);
                        if (bean.getRecommend()==null && bean.getBanner()==null && bean.getList()==null)
                            mView.showDataEmpty();
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Incremented before the call so the request carries the new page; e.g. right after init,
        // pageNum 1 becomes 2 and page 2 is requested.
        pageNum += 1;
        LiveApi.fetchRecommendBottomMore(pageNum)
                .map(RxUtil.<GetRecommendListRespBean>handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetRecommendListRespBean>(mView,mCompositeDisposable){

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        mView.showLoadMoreFailed();
                        // Undoes the increment so a retry asks for the same page again.
                        pageNum--;
                    }

                    @Override
                    public void handleResult(GetRecommendListRespBean bean) {
                        List<GetRecommendListRespBean.LiveInfoBean> list = bean.getList();
                        // A null or empty page is taken as the end of the list.
                        if ((list != null && !list.isEmpty())){
                            mView.showLoadMoreComplete();
                            // The cast requires the response list to be an ArrayList, otherwise it
                            // throws ClassCastException.
                            mView.showByAddMoreList((ArrayList<GetRecommendListRespBean.LiveInfoBean>) list);
                        }else mView.showLoadMoreEnd();
                    }
                });
    }

    /**
     * 请求主播推荐并跳转到对应页面
     * @param anchor_id 主播id
     */
    public void getAnchorRecommend(String anchor_id){
        LiveApi.fetchAnchorRecommend(anchor_id)
                .map(RxUtil.<GetAnchorStatusRespBean>handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetAnchorStatusRespBean>(mView,mCompositeDisposable){

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        // With toasts off, a failed lookup still navigates, passing the raw
                        // anchor_id.
                        RouteBuilder rb = Router.getInstance().match(StringHelper.decode(""));
                        rb.putExtra(StringHelper.decode(""),anchor_id);
                        rb.navigate(mContext);
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleResult(GetAnchorStatusRespBean bean) {
                        RouteBuilder rb = Router.getInstance().match(StringHelper.decode(""));
                        // On success the record id is passed as a string and
                        // FLAG_ACTIVITY_CLEAR_TOP is added before navigating.
                        rb.putExtra(StringHelper.decode(""),bean.getRecord_id()+"");
                        rb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        rb.navigate(mContext);
                    }
                });
    }
}
