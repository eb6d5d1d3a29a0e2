/*
 * Loads wallet data for MyPacketView. init shows the loading view and requests the wallet through
 * UserInfoApi. On success it hides the loader and forwards each balance that is present as a
 * string; on failure it shows the failure view with the error message. The running subscriber is
 * kept so onDestroy can cancel it.
 */
package com.miroza.userinfo.business.mypacket;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.WalletData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MyPacketPresenterImpl extends YRBasePresenter<MyPacketView> implements MyPacketPresenter {

    public MyPacketPresenterImpl(Context mContext, MyPacketView mView) {
        super(mContext, mView);

    }

    @Override
    public void init() {
        mView.showInitLoadingView();

        Observable<WalletData> apiObservable = UserInfoApi.getWalletData().map(RxUtil.<WalletData>handleResponseEx());
        CommObservableSubscriber<WalletData> subscriber = new CommObservableSubscriber<WalletData>(mView) {
            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String code, String message) {
                // The loading view stays visible here, because showInitFailedView switches it into
                // its failure state.
                mView.showInitFailedView(message);
            }

            @Override
            public void handleResult(WalletData walletData) {
                mView.hideInitLoadingView();

                // Each part is optional: a null part leaves its text view untouched; for example,
                // a missing credit_chat keeps the make-friend text as laid out.
                WalletData.MiLiInfo balance = walletData.getBalance();
                if (balance != null)
                    mView.showMibiNumber(String.valueOf(balance.getGold()));

                WalletData.MiLiInfo creditliveinfo = walletData.getCredit_live();
                if (creditliveinfo != null)
                    mView.showLiveMili(String.valueOf(creditliveinfo.getGold()));

                WalletData.MiLiInfo creditchatinfo = walletData.getCredit_chat();
                if (creditchatinfo != null)
                    mView.showMakeFriendMili(String.valueOf(creditchatinfo.getGold()));
            }
        };
        apiObservable.subscribeWith(subscriber);
        // Each init call replaces the stored subscriber, so only the latest request is disposed in
        // onDestroy; without this, a response arriving after the screen closes would still call
        // into the destroyed view.
        disposable = subscriber;
    }

    Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
