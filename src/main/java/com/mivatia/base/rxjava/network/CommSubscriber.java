/*
 * The Flowable counterpart of CommObservableSubscriber, built on ResourceSubscriber and sharing
 * the same error routing through CommSubscriberUtil.handError. It also catches exceptions thrown
 * by handleResult and reports them to handleException with a null code. Unlike the Observable
 * version, it logs a line when the stream completes.
 */
package com.mivatia.base.rxjava.network;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.evdedex.tool.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class CommSubscriber<T> extends ResourceSubscriber<T> implements ICommonSubscriber<T> {

    private YRBaseContract.BaseView mView;

    @Override
    public YRBaseContract.BaseView getView() {
        return mView;
    }

    @Deprecated
    public CommSubscriber(YRBaseContract.BaseView iView) {
        mView = iView;
    }

    public CommSubscriber(YRBaseContract.BaseView iView, io.reactivex.disposables.CompositeDisposable subscriptionManager) {
        mView = iView;
        // Registering here ties the subscriber's lifetime to the manager, so clearing or disposing
        // the manager cancels the subscription.
        subscriptionManager.add(this);
    }

    @Override
    public void onError(Throwable e) {
        CommSubscriberUtil.handError(this, e);
    }

    @Override
    public void onComplete() {
        LogUtils.logInfo(StringHelper.decode(""));
    }

    @Override
    public void onNext(T bean) {
        try {
            handleResult(bean);
        } catch (Exception e) {
            LogUtils.logInfo(StringHelper.decode("") + e.toString() + StringHelper.decode("") + e.getMessage());
            handleException(e, null, e.getMessage());
        }
    }

    @Override
    public boolean isToastCommError() {
        return true;
    }

    @Override
    public boolean isToastBusinessError() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
