/*
 * Fetches the detail list for one channel and one date and hands the result to the view. loadData
 * records the channel and shows the initial loading view, while refreshData reloads behind the
 * pull-to-refresh header. Both go through subscribe, which disposes any request still running so
 * only the latest one reaches the view. The date starts as today's date formatted with a decoded
 * pattern, and a date event from EventBus that carries this presenter's channel replaces it and
 * triggers a refresh.
 */
package com.miroza.userinfo.business.mypacket.income.detail;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.bean.MiLiJSDetailBean;
import com.miroza.userinfo.event.MILiSelectDateEvent;
import com.miroza.userinfo.constant.ChannelType;
import com.miroza.userinfo.api.UserInfoApi;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JsDetailPresenter extends YRBasePresenter<IncomeDetailView> implements IncomeDetailPresenter {
    private ChannelType tab;
    private Disposable subscription;
    /**
     * Built once when the presenter is created; every request sends this string unchanged until a
     * date event replaces it.
     */
    private String selectedDate = new SimpleDateFormat(StringHelper.decode("")).format(new Date(System.currentTimeMillis()));


    public JsDetailPresenter(Context context, IncomeDetailView view) {
        super(context, view);
        // Registering here pairs with unregister in onDestroy; until onDestroy runs, the bus keeps
        // a reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MILiSelectDateEvent event) {
        // tab stays null until loadData sets it, so events before the first load are compared
        // against null.
        if (tab == event.getTabType()) {
            selectedDate = event.getSelectDate();
            // selectedDate is stored before refreshData runs, because subscribe reads it when it
            // builds the request.
            mView.startRefresh();
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        subscribe(new CommObservableSubscriber<MiLiJSDetailBean>(mView) {
            @Override
            public void handleException(Throwable e, String errorCode, String message) {
                // A failed refresh only stops the header; the earlier list stays, and no toast
                // appears since both toast flags return false.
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

            @Override
            public void handleResult(MiLiJSDetailBean result) {
                mView.finishRefresh();
                // This also runs on a refresh, so a failure or empty view left by an earlier load
                // is hidden before the new result is shown.
                mView.hideInitLoadingView();
                ArrayList<MiLiJSDetailBean.ListBean> shopBeanList = result.getList();
                // A null or empty list shows the empty state without clearing the adapter, so the
                // adapter keeps rows from an earlier result.
                if (shopBeanList == null || shopBeanList.isEmpty()) {
                    mView.showDataEmpty();
                    return;
                }
                mView.showList(shopBeanList);

            }
        });
    }

    @Override
    public void loadData(ChannelType tab) {
        // The tab must be stored before subscribe, which sends it with the request; refreshData
        // and date events reuse it later.
        this.tab = tab;
        mView.showInitLoadingView();
        subscribe(new CommObservableSubscriber<MiLiJSDetailBean>(mView) {
            @Override
            public void handleException(Throwable e, String errorCode, String message) {
                // A failed first load shows the message with a retry in place of the list.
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


            @Override
            public void handleResult(MiLiJSDetailBean result) {
                mView.hideInitLoadingView();
                ArrayList<MiLiJSDetailBean.ListBean> shopBeanList = result.getList();
                if (shopBeanList == null || shopBeanList.isEmpty()) {
                    mView.showDataEmpty();
                    return;
                }
                mView.showList(shopBeanList);


            }
        });
    }

    // Cancels any pending request before starting a new one
    private void subscribe(CommObservableSubscriber<MiLiJSDetailBean> subscriber) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // The request is built again on each call from the current tab and selectedDate.
        UserInfoApi.getJsDetail(tab, selectedDate).map(RxUtil.handleResponseEx()).subscribeWith(subscriber);
        // The subscriber itself is kept as this request's Disposable, so the next call to
        // subscribe can cancel it.
        subscription = (Disposable) subscriber;
    }

}
