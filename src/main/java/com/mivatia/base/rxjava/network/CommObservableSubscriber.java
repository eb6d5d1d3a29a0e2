/*
 * Wraps an RxJava Observable observer so that every stream failure goes through
 * CommSubscriberUtil.handError and every emitted item goes to the subclass's handleResult. An
 * exception thrown inside handleResult is caught, logged and passed straight to handleException
 * with a null code, so it never reaches onError and is never toasted. Both toast flags default to
 * true, so error messages are shown on the view when one is present.
 */
package com.mivatia.base.rxjava.network;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.evdedex.tool.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

/**
 * 封装统一的错误处理
 */
public abstract class CommObservableSubscriber<T> extends ResourceObserver<T> implements ICommonSubscriber<T> {


    /**
     * May be null. The deprecated constructor accepts any value, and CommSubscriberUtil itself
     * builds an instance with null, so every use of getView checks for null first.
     */
    private YRBaseContract.BaseView mView;

    @Override
    public YRBaseContract.BaseView getView() {
        return mView;
    }

    @Deprecated
    public CommObservableSubscriber(YRBaseContract.BaseView iView) {
        mView = iView;
    }

    public CommObservableSubscriber(YRBaseContract.BaseView iView, CompositeDisposable subscriptionManager) {
        mView = iView;
        // ResourceObserver is a Disposable, so disposing the shared CompositeDisposable also
        // disposes this observer and stops further callbacks.
        subscriptionManager.add(this);
    }

    @Override
    public void onError(Throwable e) {
        CommSubscriberUtil.handError(this, e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Any exception thrown by handleResult is handled here rather than being passed to onError.
     */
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
