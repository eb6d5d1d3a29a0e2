/*
 * Makes the trend list's network calls through UserInfoApi and reports the outcome to the
 * TrendView. Loading maps the response to a list of posts and goes through a
 * CommObservableSubscriber, turning a failure, a null list or an empty list into the empty state.
 * Praise, cancel praise and delete at most hide a loading view or toast a message. None of them
 * touch the list, so the count and state changes after a praise tap are the fragment's own edits.
 */
package com.miroza.userinfo.trend.list;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.evdedex.tool.ToastUtils;
import com.miroza.userinfo.api.UserInfoApi;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class TrendPresenterImpl extends YRBasePresenter<TrendView> implements TrendPresenter {

    public TrendPresenterImpl(Context context, TrendView view) {
        super(context, view);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void praise(int id, int position) {
        UserInfoApi.praiseDynamic(id).subscribe(new Observer<BaseRespBean>() {

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean bean) {
                // Code 200 needs no action; any other code, like a transport error, only hides the
                // loading view.
                if (bean.getCode() != 200) {
                    mView.hideLoadingView();
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.hideLoadingView();
            }

            @Override
            public void onComplete() {

            }

        });

    }

    @Override
    public void deleteDynamic(int dynamicId, int position) {

        // The post id is sent as a string; the server's message is toasted whatever it says, and
        // errors show nothing.
        UserInfoApi.cancelGuard(String.valueOf(dynamicId))
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {

                    }
                    @Override
                    public void onNext(@NotNull BaseRespBean baseRespBean) {
                        ToastUtils.showToast(mContext,baseRespBean.getMessage());
                    }
                    @Override
                    public void onError(@NotNull Throwable throwable) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });



    }


    @Override
    public void loadList(int currentPage, String userId) {

        // The initial loading view is shown before the request and hidden in handleResult.
        mView.showInitLoadingView();
        // The raw response is mapped to the list of posts before it reaches the subscriber.
        UserInfoApi.getUserDynamicList(currentPage, userId)
                .map(RxUtil.<List<GetUserDynamicDataRespBean.UserDynamicData>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetUserDynamicDataRespBean.UserDynamicData>>(mView) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        // A failed load shows the empty state and toasts the error message.
                        mView.showDataEmpty();
                        mView.toastMessage(msg);

                    }

                    @Override
                    public void handleResult(List<GetUserDynamicDataRespBean.UserDynamicData> list) {
                        mView.hideInitLoadingView();
                        // Null and empty results both show the empty state, so showList always
                        // receives at least one post.
                        if (list == null || list.size() == 0){
                            mView.showDataEmpty();
                        }else {
                            mView.showList(list);
                        }

                    }
                });

    }

    @Override
    public void cancelPraise(int id, int position) {
        // Same mapping as loadList but with no payload, so only a failure has an effect: it hides
        // the loading view.
        Observable<Void> apiObservable = UserInfoApi
                .cancelPraiseDynamic(id)
                .map(RxUtil.<Void>handleResponseEx());

        CommObservableSubscriber
                <Void> commObservableSubscriber = new CommObservableSubscriber
                <Void>(mView) {
            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                mView.hideLoadingView();
            }

            @Override
            public void handleResult(Void aVoid) {

            }
        };
        apiObservable.subscribeWith(commObservableSubscriber);
        Disposable d = (Disposable) commObservableSubscriber;
    }


}
