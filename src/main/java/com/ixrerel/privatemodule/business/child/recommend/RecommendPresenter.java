/*
 * Loads the recommend feed page by page from ContentRepository and drives RecommendContract.View
 * with the results. init and refreshData both fetch page 1, insert a goddess entry into the media
 * list when the response enables it, and then show the list and the banners. getMoreData fetches
 * the next page and appends it. The page counter mCurrentPage is shared by all three, and it is
 * rolled back when a refresh or a next-page request fails. getAnchorRecommend is separate and
 * navigates through the Router depending on whether the anchor lookup succeeds.
 */
package com.ixrerel.privatemodule.business.child.recommend;

import android.content.Context;
import android.content.Intent;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.RecommendInfoResp;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

public class RecommendPresenter extends YRBasePresenter<RecommendContract.View> implements RecommendContract.Presenter {
    /**
     * Last page requested; it is moved before each request is sent, so the failure handlers put it
     * back.
     */
    private int mCurrentPage;

    public RecommendPresenter(Context mContext, RecommendContract.View mView) {
        super(mContext, mView);
    }

    /**
     * First load: shows the full loading view and requests page 1; a failure passes the error
     * message to showInitFailed, and both toast flags are off.
     */
    @Override
    public void init() {
        mView.showInitLoadingView();
        mCurrentPage=1;
        ContentRepository.getRecommendMedia(mCurrentPage)
                .map(RxUtil.<RecommendInfoResp>handleResponseEx())
                .subscribe(new CommObservableSubscriber<RecommendInfoResp>(mView,mCompositeDisposable) {
                    @Override
                    public void handleResult(RecommendInfoResp recommendResp) {
                        mView.hideInitLoadingView();
                        // Emptiness is checked before the goddess entry is added, so an empty
                        // media list with goddess data still reports empty and then shows a
                        // one-item list.
                        if (recommendResp == null || recommendResp.media_lists == null || recommendResp.media_lists.isEmpty()) {
                            mView.showDataEmpty();
                        }
                        if (recommendResp != null) {
                            if (recommendResp.goddess_status == 1) { //在推荐页的数据当中 插入女神信息 对应detail_type 为3
                                if (recommendResp.goddess_lists != null && recommendResp.goddess_lists.size() > 0) {
                                    // Example: goddess_position 3 becomes index 2, the third row,
                                    // while 0 or a negative value becomes index 0, the first row.
                                    int pos = recommendResp.goddess_position;
                                    //返回的索引为第几个，从1开始，这里减去索引 作为插入list的地址，这里是从0开始的
                                    if (pos > 0) {
                                        pos = pos - 1;
                                    } else {
                                        pos = 0;
                                    }
                                    // The synthetic row carries only the goddess name and list,
                                    // and it is marked with detail_type 3.
                                    RecommendInfoResp.ResourceInfo resourceInfo = new RecommendInfoResp.ResourceInfo();
                                    resourceInfo.goddess_name = recommendResp.goddess_name;
                                    resourceInfo.goddess_lists = recommendResp.goddess_lists;
                                    resourceInfo.detail_type = 3;
                                    // Math.min clamps the index to the list size, so a position
                                    // past the end appends. For example, with 2 media rows and
                                    // position 5, pos 4 is clamped to 2 and the entry goes last.
                                    recommendResp.media_lists.add(Math.min(pos, recommendResp.media_lists.size()), resourceInfo);
                                }
                            }
                            if (recommendResp.media_lists != null && !recommendResp.media_lists.isEmpty()) {
                                mView.showList(recommendResp.media_lists);
                            }
                            // Banners are shown independently of the media list, even when that
                            // list was empty.
                            if (recommendResp.focus_lists != null && !recommendResp.focus_lists.isEmpty()) {
                                mView.showBanner(recommendResp.focus_lists);
                            }
                        }
                    }

                    @Override
                    public void handleException(Throwable e,String columnName, String msg) {
                        mView.showInitFailed(msg);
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


    /**
     * Pull-to-refresh: the same page-1 handling as init, but it ends the refresh spinner instead
     * of hiding the loading view, and a failure keeps the data already shown.
     */
    @Override
    public void refreshData() {
        // Saved so that a failed refresh can restore the page reached by earlier load-more calls,
        // letting the next load-more continue from there.
        final int previousPage = mCurrentPage;
        mCurrentPage=1;
        ContentRepository.getRecommendMedia(mCurrentPage)
                .map(RxUtil.<RecommendInfoResp>handleResponseEx())
                .subscribe(new CommObservableSubscriber<RecommendInfoResp>(mView,mCompositeDisposable) {
                    @Override
                    public void handleResult(RecommendInfoResp recommendResp) {
                        mView.finishRefresh();
                        if (recommendResp == null || recommendResp.media_lists == null || recommendResp.media_lists.isEmpty()) {
                            mView.showDataEmpty();
                        }
                        if (recommendResp != null) {
                            if (recommendResp.goddess_status == 1) { //在推荐页的数据当中 插入女神信息 对应detail_type 为3
                                if (recommendResp.goddess_lists != null && recommendResp.goddess_lists.size() > 0) {
                                    int pos = recommendResp.goddess_position;
                                    //返回的索引为第几个，从1开始，这里减去索引 作为插入list的地址，这里是从0开始的
                                    if (pos > 0) {
                                        pos = pos - 1;
                                    } else {
                                        pos = 0;
                                    }
                                    RecommendInfoResp.ResourceInfo resourceInfo = new RecommendInfoResp.ResourceInfo();
                                    resourceInfo.goddess_name = recommendResp.goddess_name;
                                    resourceInfo.goddess_lists = recommendResp.goddess_lists;
                                    resourceInfo.detail_type = 3;
                                    recommendResp.media_lists.add(Math.min(pos, recommendResp.media_lists.size()), resourceInfo);
                                }
                            }
                            if (recommendResp.media_lists != null && !recommendResp.media_lists.isEmpty()) {
                                mView.showList(recommendResp.media_lists);
                            }
                            if (recommendResp.focus_lists != null && !recommendResp.focus_lists.isEmpty()) {
                                mView.showBanner(recommendResp.focus_lists);
                            }
                        }
                    }

                    @Override
                    public void handleException(Throwable e,String columnName, String msg) {
                        // Only the counter and the spinner are reset; no failure message is sent
                        // to the view here.
                        mCurrentPage=previousPage;
                        mView.finishRefresh();
                    }
                });
    }



    /**
     * Load-more: the counter is advanced before the request. Example: at page 2 it asks for page
     * 3, and if that fails the counter drops back to 2 so the next call asks for 3 again.
     */
    @Override
    public void getMoreData() {
        mCurrentPage=mCurrentPage+1;
        ContentRepository.getRecommendMedia(mCurrentPage)
                .map(RxUtil.<RecommendInfoResp>handleResponseEx())
                .subscribe(new CommObservableSubscriber<RecommendInfoResp>(mView,mCompositeDisposable) {
                    @Override
                    public void handleResult(RecommendInfoResp recommendResp) {
                        // Load-more completion is signalled first on every success. After that, a
                        // null response or an empty list ends loading more, and a non-empty list
                        // is appended.
                        mView.showLoadMoreComplete();
                        if (recommendResp != null) {
                            if (recommendResp.media_lists != null && !recommendResp.media_lists.isEmpty()) {
                                mView.showByAddMoreList(recommendResp.media_lists);
                            }else{
                                mView.showLoadMoreEnd();
                            }
                        }else{
                            mView.showLoadMoreEnd();
                        }
                    }

                    @Override
                    public void handleException(Throwable e,String columnName, String msg) {
                        mView.showLoadMoreFailed();
                        mCurrentPage--;
                    }

                });
    }

    /**
     * Looks up the anchor and opens a route through Router. On success it passes the returned
     * record id as a string and adds FLAG_ACTIVITY_CLEAR_TOP. On failure it opens a route with the
     * given anchor_id and adds no flags.
     */
    @Override
    public void getAnchorRecommend(String anchor_id) {
        ContentRepository.getAnchorRecommend2(anchor_id)
                .map(RxUtil.<GetAnchorStatusRespBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAnchorStatusRespBean>(mView,mCompositeDisposable) {
                    @Override
                    public void handleResult(GetAnchorStatusRespBean data) {
                        // The route and the extra key come from StringHelper.decode, and record_id
                        // is converted with String.valueOf.
                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                        routeBuilder.putExtra(StringHelper.decode(""), String.valueOf(data.getRecord_id()));
                        routeBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        routeBuilder.go(mContext);
                    }

                    @Override
                    public void handleException(Throwable e,String columnName, String msg) {
                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                        routeBuilder.putExtra(StringHelper.decode(""), anchor_id);
                        routeBuilder.go(mContext);
                    }

                    // Both toast flags are off, so the failure branch above is the only reaction
                    // this method defines.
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
}
