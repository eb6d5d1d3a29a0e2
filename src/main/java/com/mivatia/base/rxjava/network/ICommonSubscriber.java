/*
 * The callbacks that CommSubscriberUtil.handError uses to reach a subscriber's view, toast
 * settings and result and error handlers.
 */
package com.mivatia.base.rxjava.network;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * 封装统一的错误处理
 * 弹出Toast
 * 跳转登录页面
 *
 */
interface ICommonSubscriber<T> {
    YRBaseContract.BaseView getView();
    boolean isToastCommError();
    boolean isToastBusinessError();
    void handleResult(T resultBean);
    /**
     * The code is null for non-API errors and for exceptions thrown in handleResult.
     */
    void handleException(Throwable e, final String code, String msg);
}
