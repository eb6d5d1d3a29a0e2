/*
 * A base presenter that holds its view and context plus a CompositeDisposable for subscriptions;
 * onDestroy clears the disposables and the view callbacks do nothing by default.
 */
package com.mivatia.base.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public abstract class YRBasePresenter<T extends YRBaseContract.BaseView> implements YRBaseContract.BasePresenter {
    protected T mView;
    protected Context mContext;
    protected CompositeDisposable mCompositeDisposable =new CompositeDisposable();//引用Disposable管理
    public YRBasePresenter(Context mContext,T mView){
        this.mView = mView;
        this.mContext=mContext;
    }
    public T getView() {
        return mView;
    }

    @Override
    public void onDestroy() {
        // clear disposes every added subscription but leaves the container usable.
        mCompositeDisposable.clear();
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onDestroyView() {
    }
}
