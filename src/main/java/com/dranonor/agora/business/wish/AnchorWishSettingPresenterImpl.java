/*
 * Drives the wish setting screen's network work. init shows a loading view, fetches the current
 * lottery settings, and passes a non-null result to showWishRecord; errors only hide the loading
 * view. submitWish checks the required fields in order, and each failing check toasts a decoded
 * message and returns before any loading view is shown. When every check passes it sends the
 * fields and closes the page if the server reports success.
 */
package com.dranonor.agora.business.wish;

import android.content.Context;
import android.text.TextUtils;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorWishRecordInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.webview.event.WebEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class AnchorWishSettingPresenterImpl extends YRBasePresenter<AnchorWishView> implements AnchorWishPresenter{
    public AnchorWishSettingPresenterImpl(@NotNull Context context, @NotNull AnchorWishView baseView) {
        super(context, baseView);
    }

    @Override
    public void init() {
        mView.showLoadingView();
        LiveRequests.getLotteryMainInfo().map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<AnchorWishRecordInfo>(mView) {
                    @Override
                    public void handleResult(AnchorWishRecordInfo result) {
                        mView.hideLoadingView();
                        // A null result hides loading but leaves the screen's fields and
                        // wishRecord as they were.
                        if(result != null){
                            mView.showWishRecord(result);
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String errorCode, String message) {
                        mView.hideLoadingView();
                    }
                });
    }

    @Override
    public void submitWish(AnchorWishRecordInfo wishRecord) {

        // Join type and scope are always required; prize count is required only when a prize is
        // chosen, so a record with no prize id skips that check.
        if(wishRecord == null || TextUtils.isEmpty(wishRecord.getJoin_type())){
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
        }
        if(TextUtils.isEmpty(wishRecord.getScope())){
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
        }
        if(!TextUtils.isEmpty(wishRecord.getPrize_id()) && TextUtils.isEmpty(wishRecord.getPrize_num())){
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
        }
        mView.showLoadingView();

        // Argument order must match setLotteryDraw's parameters; optional fields such as delay
        // time or second gift id are passed as they are, empty or not.
        LiveRequests.setLotteryDraw(wishRecord.getPrize_id(), wishRecord.getPrize_num(), wishRecord.getScope(), wishRecord.getJoin_type(), wishRecord.getJoin_gift_id(), wishRecord.getOpen_gift_num(), wishRecord.getDelay_time(), wishRecord.getJoin_second_gift_id()).subscribe(new Observer<BaseNewRespBean<Void>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseNewRespBean<Void> response) {
                mView.hideLoadingView();
                // The server message is shown whatever the outcome; only code 200 posts
                // WebEvent(0) on the default EventBus and then closes the page.
                mView.toastMessage(response.getMessage());
                if(response.getCode() == 200){
                    EventBus.getDefault().post(new WebEvent(0));
                    mView.closeCurrPage();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // A transport failure shows no message and only ends the loading state.
                e.printStackTrace();
                mView.hideLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
