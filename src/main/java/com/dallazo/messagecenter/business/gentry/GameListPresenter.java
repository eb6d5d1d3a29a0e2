/*
 * Loads the game list page by page from MsgApi and pushes the results into GameListContract.View;
 * it also toggles the auto-call setting and sends video chat invites. Every request maps its
 * response through RxUtil.handleResponseEx and reports through a CommObservableSubscriber, whose
 * handleResult or handleException callback updates the view. The three list methods share
 * mCurrentPageIndex. init and refreshData reset it to 1, and getMoreData advances it. A failed
 * load-more or refresh puts the index back, so a retry asks for the same page.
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

public class GameListPresenter extends YRBasePresenter<GameListContract.View> implements GameListContract.Presenter {

    /**
     * 当前页码
     */
    private long mCurrentPageIndex;


    public GameListPresenter(Context context, GameListContract.View view) {
        super(context, view);
    }

    @Override
    public void changeAutoCallStatus(final boolean isOpen) {
        // The request code and the stored code differ. Opening sends 1 to the server but records
        // autoCall 2; closing sends 2 and records 1. The stored value is what GameListFragment
        // reads, where 2 means on.
        MsgApi.switchAutoCall(isOpen ? 1 : 2)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<MsgEmptyBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(MsgEmptyBean result) {
                        // The shared app init data and the button label change only after the
                        // server call succeeds; on failure only the message is logged.
                        AppInitDataBean appInitDataBean = YRBaseBizAppLike.getInstance().getAppInitDataBean();

                        if (isOpen) {
                            appInitDataBean.setAutoCall(2);
                            mView.updateBtnAutoCallText(StringHelper.decode(""));
                        } else {
                            appInitDataBean.setAutoCall(1);
                            mView.updateBtnAutoCallText(StringHelper.decode(""));
                        }

                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        LogUtils.logInfo(msg);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Advanced before the request. For example, after pages 1 and 2 the index is 2, so this
        // asks for 3. A failure drops it back to 2, so the next load-more asks for 3 again.
        mCurrentPageIndex++;
        MsgApi.getGameList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetGentryListRespBean.GentryData>>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(List<GetGentryListRespBean.GentryData> result) {
                        // Also ends any pull-to-refresh spinner before updating the load-more
                        // state.
                        mView.finishRefresh();
                        // A null or empty page marks the end of the list; otherwise the footer is
                        // reset and the rows are appended. The cast requires the parsed list to be
                        // an ArrayList.
                        if (result != null && !result.isEmpty()) {  //有数据
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList((ArrayList<GetGentryListRespBean.GentryData>) result);
                        } else {
                            mView.showLoadMoreEnd();
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mView.showLoadMoreFailed();
                        mCurrentPageIndex--;
                    }
                });

    }

    @Override
    public void init() {
        // Resets paging unconditionally. A failed initial load keeps the index at 1 and shows the
        // failure view with the server message.
        mCurrentPageIndex = 1L;
        mView.showInitLoadingView();

        MsgApi.getGameList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetGentryListRespBean.GentryData>>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(List<GetGentryListRespBean.GentryData> result) {
                        mView.hideInitLoadingView();
                        if (result != null && !result.isEmpty()) {  //有数据
                            mView.showList((ArrayList<GetGentryListRespBean.GentryData>) result);
                        } else {
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mView.showInitFailedView(msg);
                    }

                });
    }

    @Override
    public void refreshData() {
        // Remembered so that a failed refresh leaves paging where it was. From index 3, a failure
        // restores 3 and the next load-more asks for 4. A success keeps 1, so the next load-more
        // asks for 2.
        final long previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1L;

        MsgApi.getGameList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetGentryListRespBean.GentryData>>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(List<GetGentryListRespBean.GentryData> result) {
                        mView.finishRefresh();
                        if (result != null && !result.isEmpty()) {  //有数据
                            mView.showList((ArrayList<GetGentryListRespBean.GentryData>) result);
                        } else {
                            // An empty first page switches to the empty state even during a
                            // refresh.
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mCurrentPageIndex = previousPage;
                        mView.finishRefresh();
                    }
                });
    }

    @Override
    public void sendInviteAVChatMsg(String id) {
        // A success shows a decoded toast; failures are dropped without any view update.
        MsgApi.sendInviteAVChatMsg(1, id)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<Void>(null) {
                    @Override
                    public void handleResult(Void result) {
                        mView.toastMessage(StringHelper.decode(""));

                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                    }
                });

    }
}
