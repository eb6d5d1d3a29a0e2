/*
 * Loads the guard list and sends the join request for a user, reporting results to the KnightView.
 * loadGuardList shows the initial loading state and maps the response through
 * RxUtil.handleResponseEx. On success it hides loading and delivers the data; on failure it shows
 * the failed view. joinKnight uses the base view's general loading indicator and, when the
 * response code is 200, calls loadGuardList again so that the list and the count refresh.
 */
package com.miroza.userinfo.business.personal.knight;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetGuardListRespBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class KnightPresenter extends YRBasePresenter<KnightView> implements KnightPresenterContract {

    public KnightPresenter(Context context, KnightView view) {
        super(context, view);
    }

    @Override
    public void loadGuardList(String userId) {
        mView.showInitLoadingView();
        UserInfoApi.getGuardList(userId)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetGuardListRespBean>(mView) {
                    @Override
                    public void handleResult(GetGuardListRespBean data) {
                        mView.hideInitLoadingView();
                        mView.showGuardList(data);
                    }

                    @Override
                    public void handleException(Throwable ex, String code, String msg) {
                        mView.showInitFailedView(msg);
                    }

                    // Both toast switches are off, so errors appear only through the failed view.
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
    public void joinKnight(String userId) {
        mView.showLoadingView();
        UserInfoApi.sendStringAction(userId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onNext(@NotNull BaseRespBean resp) {
                mView.hideLoadingView();
                // Only code 200 triggers the reload; any other code just hides loading and shows
                // no message.
                if (resp.getCode() == 200) {
                    loadGuardList(userId);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // An error only hides the loading indicator and leaves the list unchanged.
                mView.hideLoadingView();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }
        });
    }


}
