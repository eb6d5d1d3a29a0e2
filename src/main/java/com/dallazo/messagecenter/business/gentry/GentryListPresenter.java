/*
 * Loads the Gentry list page by page from MsgApi and switches the auto-call setting, reporting
 * each outcome back to the view. mCurrentPageIndex is the shared state: init and refreshData reset
 * it to 1, getMoreData advances it, and failures roll it back so the next request asks for the
 * same page again. Each request is mapped through RxUtil.handleResponseEx and subscribed with a
 * CommObservableSubscriber bound to the view and the composite disposable, which routes the
 * outcome to handleResult or handleException. init is expected before getMoreData, since the index
 * starts at 0 and a first getMoreData would request page 1.
 */
package com.dallazo.messagecenter.business.gentry;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.GetGentryListRespBean;
import com.dallazo.messagecenter.bean.MsgEmptyBean;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class GentryListPresenter extends YRBasePresenter<GentryListContract.View> implements GentryListContract.Presenter {
    /**
     * Page number of the last page requested. It stays 0 until init or refreshData sets it to 1.
     */
    private long mCurrentPageIndex;

    public GentryListPresenter(Context context, GentryListContract.View view) {
        super(context, view);
    }

    @Override
    public void changeAutoCallStatus(boolean isOpen) {
        // The request sends 1 to switch on and 2 to switch off. handleResult, however, stores 2
        // for on and 1 for off in the shared AppInitDataBean, which is the encoding the fragment
        // reads when it starts.
        Observable<MsgEmptyBean> apiObservable = MsgApi.switchAutoCall(isOpen ? 1 : 2).map(RxUtil.handleResponseEx());
        CommObservableSubscriber<MsgEmptyBean> subscriber = new CommObservableSubscriber<MsgEmptyBean>(mView,mCompositeDisposable) {
            @Override
            public void handleException(Throwable e, String errorCode, String msg) {
                // A failed switch is only logged, so the stored autoCall value and the button text
                // stay unchanged.
                LogUtils.logInfo(msg);
            }

            @Override
            public void handleResult(MsgEmptyBean promotionBean) {
                AppInitDataBean appInitDataBean = YRBaseBizAppLike.getInstance().getAppInitDataBean();
                if(isOpen){//接单
                    appInitDataBean.setAutoCall(2);
                    mView.updateBtnAutoCallText(StringHelper.decode(""));
                }else{//不接单
                    appInitDataBean.setAutoCall(1);
                    mView.updateBtnAutoCallText(StringHelper.decode(""));
                }
            }
        };
        apiObservable.subscribe(subscriber);
    }

    @Override
    public void getMoreData() {
        // Advanced before the call so the request targets the next page; after init, for example,
        // the index moves from 1 to 2.
        mCurrentPageIndex++;
        Observable<List<GetGentryListRespBean.GentryData>> apiObservable = MsgApi.getGentryList(mCurrentPageIndex).map(RxUtil.handleResponseEx());
        CommObservableSubscriber<List<GetGentryListRespBean.GentryData>> subscriber = new CommObservableSubscriber<List<GetGentryListRespBean.GentryData>>(mView,mCompositeDisposable) {
            @Override
            public void handleException(Throwable e, String errorCode, String msg) {
                mView.showLoadMoreFailed();
                // Rolls back the increment so a retried load-more asks for the same page. For
                // example, if page 2 fails the index returns to 1, and the next attempt requests 2
                // again.
                mCurrentPageIndex--;
            }

            @Override
            public void handleResult(List<GetGentryListRespBean.GentryData> gentryDatas) {
                mView.finishRefresh();
                // A null or empty page means no more data, so the footer switches to its end state
                // and nothing is appended.
                if(gentryDatas == null || gentryDatas.isEmpty()){
                    mView.showLoadMoreEnd();
                }else{
                    mView.showLoadMoreComplete();
                    mView.showByAddMoreList((ArrayList<GetGentryListRespBean.GentryData>) gentryDatas);
                }
            }
        };
        apiObservable.subscribe(subscriber);
    }

    @Override
    public void init() {
        mCurrentPageIndex = 1;
        // Unlike refreshData, init shows the full loading overlay and reports failure through the
        // retryable failure view.
        mView.showInitLoadingView();
        MsgApi.getGentryList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetGentryListRespBean.GentryData>>(mView,mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        mView.showInitFailedView(msg);
                    }

                    @Override
                    public void handleResult(List<GetGentryListRespBean.GentryData> gentryDatas) {
                        mView.hideInitLoadingView();
                        if(gentryDatas == null || gentryDatas.isEmpty()){
                            mView.showDataEmpty();
                        }else{
                            mView.showList((ArrayList<GetGentryListRespBean.GentryData>) gentryDatas);
                        }
                    }
                });

    }

    @Override
    public void refreshData() {
        // The old index is kept so a failed refresh can restore it and load-more continues after
        // the pages still on screen. For example, with pages 1 to 3 shown, a failed refresh puts
        // the index back to 3 and the next load-more asks for 4.
        final long previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        /** 刷新请求 */
        MsgApi.getGentryList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetGentryListRespBean.GentryData>>(mView,mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        mCurrentPageIndex = previousPage;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(List<GetGentryListRespBean.GentryData> gentryDatas) {
                        mView.finishRefresh();
                        // A null or empty page one goes to showDataEmpty without calling showList,
                        // and the refresh header has already been closed above.
                        if(gentryDatas == null || gentryDatas.isEmpty()){
                            mView.showDataEmpty();
                        }else{
                            mView.showList((ArrayList<GetGentryListRespBean.GentryData>) gentryDatas);
                        }
                    }
                });

    }
}
