/*
 * Loads pages of income detail through UserInfoApi for one channel type and a selected date, and
 * passes the results to the view. The load methods share four pieces of state: page, selectedDate,
 * detailType and disposable. Each of them adjusts page and then goes through subscribeData, which
 * cancels any request still running, so only the latest request's callbacks are live.
 * loadInitialData has to run first, because it sets the detailType that later requests and the
 * date-event filter use. The presenter registers with EventBus in its constructor and unregisters
 * in onDestroy.
 */
package com.miroza.userinfo.business.mypacket.income.detail2;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.MiLiIncomeDetailBean;
import com.miroza.userinfo.event.MILiSelectDateEvent;
import com.miroza.userinfo.constant.ChannelType;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeDetailPresenterImpl extends YRBasePresenter<IncomeDetailView> implements IncomeDetailPresenter {

    /**
     * The page number sent with each request, starting at 1. subscribeData reads it at the moment
     * the request is sent.
     */
    private int page = 1;
    private Disposable disposable;
    /**
     * The date sent with each request. It starts as today, formatted with the pattern below, and
     * is replaced by matching date events.
     */
    private String selectedDate;
    private ChannelType detailType;

    public IncomeDetailPresenterImpl(Context context, IncomeDetailView mView) {
        super(context, mView);
        String format = StringHelper.decode("");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        selectedDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        // From here until onDestroy, this presenter receives date-selection events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getMoreData() {
        // Incremented before the request so that the next page is requested. For example, with two
        // pages shown, page goes from 2 to 3.
        this.page++;
        subscribeData(new CommObservableSubscriber<MiLiIncomeDetailBean>(mView) {
            @Override
            public void handleResult(MiLiIncomeDetailBean miLiIncomeDetailBean) {
                mView.showLoadMoreComplete();
                ArrayList<MiLiIncomeDetailBean.ListBean> newList = miLiIncomeDetailBean.getList();
                if (newList != null && !newList.isEmpty()) {
                    mView.showByAddMoreList(newList);
                } else {
                    // A null or empty page means there is nothing more to load, so the footer
                    // shows the end state.
                    mView.showLoadMoreEnd();
                }
            }

            @Override
            public void handleException(Throwable e, String code, String message) {
                // Steps back so that a retry asks for the same page. For example, page 3 fails and
                // page returns to 2, so the next getMoreData requests 3 again.
                page--;
                mView.showLoadMoreFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MILiSelectDateEvent event) {
        // Every registered presenter receives the event. The type check means only the presenter
        // of the matching tab updates its date and reloads.
        if(detailType == event.getTabType()) {
            selectedDate = event.getSelectDate();
            mView.showRefreshing();
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // Saved so that a failed refresh keeps the pagination position of the list still on
        // screen. For example, at page 4 a failed refresh restores 4, so the next load-more asks
        // for 5.
        final int previousPage = this.page;
        this.page = 1;
        subscribeData(new CommObservableSubscriber<MiLiIncomeDetailBean>(mView) {
            @Override
            public void handleResult(MiLiIncomeDetailBean miLiIncomeDetailBean) {
                mView.finishRefresh();
                // The full-screen loading view is hidden as well, so a refresh that succeeds after
                // an empty or failed state shows the list.
                mView.hideInitLoadingView();
                ArrayList<MiLiIncomeDetailBean.ListBean> list = miLiIncomeDetailBean.getList();
                if (list != null && !list.isEmpty()) {
                    mView.showList(list);
                } else {
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable e, String code, String message) {
                // On failure, only the page is restored and the indicator stopped. The current
                // rows are left as they are.
                page = previousPage;
                mView.finishRefresh();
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
    public void loadInitialData(ChannelType type) {
        // Stored here so that refreshData, getMoreData and the date-event filter all use this
        // type.
        this.detailType = type;
        this.page = 1;
        mView.showInitLoadingView();
        subscribeData(new CommObservableSubscriber<MiLiIncomeDetailBean>(mView) {
            @Override
            public void handleResult(MiLiIncomeDetailBean miLiIncomeDetailBean) {
                mView.hideInitLoadingView();
                ArrayList<MiLiIncomeDetailBean.ListBean> list = miLiIncomeDetailBean.getList();
                if (list != null && !list.isEmpty()) {
                    mView.showList(list);
                } else {
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable e, String code, String message) {
                // The server message is shown on the fail view, whose retry calls this method
                // again.
                mView.showInitFailedView(message);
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

    private void subscribeData(CommObservableSubscriber<MiLiIncomeDetailBean> commObservableSubscriber) {
        // drop the previous, still running request before starting a new one
        if (this.disposable != null && !disposable.isDisposed())
            disposable.dispose();
        // The request uses detailType, selectedDate and page as they are at this moment. The
        // response is mapped by RxUtil.handleResponseEx before the subscriber handles it.
        UserInfoApi.getIncomeDetail(detailType, selectedDate, page).map(RxUtil.handleResponseEx()).subscribeWith(commObservableSubscriber);
        // The subscriber is kept as the Disposable, so the next call to this method can cancel it.
        disposable = (Disposable) commObservableSubscriber;
    }
}
