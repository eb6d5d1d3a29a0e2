/*
 * Presenter for the private tab that decides whether to show the floating entry. init returns at
 * once for VIP users; otherwise it requests the floating-window data, maps the response through
 * RxUtil.handleResponseEx, and passes a non-empty cover to the view's showFloatingView.
 */
package com.ixrerel.privatemodule.business;

import android.content.Context;
import android.text.TextUtils;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.FloatingInfoRespBean;
import com.pelvora.usermanager.UserInfoManager;

import io.reactivex.Observable;

public class PrivateIndexPresenter extends YRBasePresenter<PrivateIndexContract.View> implements PrivateIndexContract.Presenter{



    public PrivateIndexPresenter(Context mContext, PrivateIndexContract.View mView) {
        super(mContext, mView);
    }

    @Override
    public void init() {
        // VIP users never get the floating image, so no request is made for them.
        if (UserInfoManager.getInstance(mContext).getUserInfo().checkIsVip()) return;
        Observable apiObservable = ContentRepository.getFloatingWindow();
        CommObservableSubscriber<FloatingInfoRespBean.DataBean> observableSubscriber = new CommObservableSubscriber<FloatingInfoRespBean.DataBean>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(FloatingInfoRespBean.DataBean mRespBean) {
                String cover = mRespBean.getCover();
                // A missing or empty cover leaves the floating image untouched.
                if(TextUtils.isEmpty(cover)) return;
                PrivateIndexPresenter.this.mView.showFloatingView(cover);
            }

            // Failures are dropped, so on any error showFloatingView is simply never called.
            @Override
            public void handleException(Throwable e, String apiCode, String errorMessage) {
                //错误不处理
            }
        };
        apiObservable.map(RxUtil.handleResponseEx()).subscribe(observableSubscriber);
    }




}
