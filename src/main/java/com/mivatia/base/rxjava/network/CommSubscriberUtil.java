/*
 * Turns a stream error into one of several outcomes for an ICommonSubscriber: an empty-data signal
 * becomes handleResult(null), a stop signal is swallowed, and a particular ApiException code logs
 * the user out. Every other error is toasted, depending on the subscriber's flags and whether it
 * has a view, and then passed to handleException. A NetworkException additionally starts a
 * background request for fresh domain URLs before handleException runs.
 */
package com.mivatia.base.rxjava.network;

import android.text.TextUtils;

import api.domain.config.ApiDomainConfig;

import com.pelvirix.StringHelper;
import com.mivatia.base.BaseBizApi;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.DomainBean;
import com.mivatia.base.mvp.ActivityManage;
import com.network.network.ServiceManager;
import com.network.network.exception.ApiException;
import com.network.network.exception.NetworkException;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.evdedex.tool.LogUtils;

import org.greenrobot.eventbus.EventBus;

class CommSubscriberUtil {

    static void handError(ICommonSubscriber subscriber, Throwable e) {
        if(subscriber == null){
            return;
        }
        // An empty response is treated as a successful null result, not as an error. Nothing is
        // toasted and handleException is not called.
        if(e instanceof ResponseDataEmptyException){
            subscriber.handleResult(null);
            return;
        }
        // A deliberate stop ends the stream silently.
        if(e instanceof RxJavaStopException){
            return;
        }
        // The code stays null for any error that is not an ApiException, and the branch below
        // relies on that null to tell communication errors apart from business errors.
        String code = null;
        String msg = StringHelper.decode("");

        //通用返回异常处理
        if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            // On this code the session is torn down in order: logout event, stored user info, auth
            // cookie, header and token. Then all activities are finished and the router navigates.
            // The method returns early, so neither a toast nor handleException happens.
            if (StringHelper.decode("").equals(code)) {
                EventBus.getDefault().post(new LoginOutEvent());
                UserInfoManager.getInstance(YRBaseBizAppLike.getInstance().getApplicationContext()).clearUserInfo();
                ServiceManager.getInstance().setAuthCookie("");
                ServiceManager.getInstance().setDefaultHeader("");
                ServiceManager.getInstance().setToken("");
                ActivityManage.finishAll();
                Router.getInstance().match(StringHelper.decode("")).navigate();
                return;
            }
            msg = e.getMessage();
        }
        //弹出toast，判断是否通信错误
        if (TextUtils.isEmpty(code)) {
            if(subscriber.isToastCommError() && subscriber.getView() != null){
                subscriber.getView().toastMessage(msg);
            }
        } else {
            if(subscriber.isToastBusinessError() && subscriber.getView() != null){
                subscriber.getView().toastMessage(msg);
            }
        }
        if(e instanceof NetworkException){
            //判断是不是网络错误，是的话，重新刷新域名
            BaseBizApi.getDomainB()
                    .map(RxUtil.<DomainBean>handleResponseEx())
                    .subscribe(new CommObservableSubscriber<DomainBean>(null) {

                        @Override
                        public void handleException(Throwable e, String code, String msg) {
                            LogUtils.logInfo(code+msg);
                        }

                        @Override
                        public void handleResult(DomainBean domainBean) {
                            if (domainBean == null) {
                                return;
                            }
                            LogUtils.logInfo(domainBean.getApi_url());
                            // The new URLs are applied only when both the API URL and the
                            // statistics URL are non-empty, so a partial reply leaves the current
                            // endpoints untouched.
                            if(!TextUtils.isEmpty(domainBean.getApi_url()) && !TextUtils.isEmpty(domainBean.getStatistics_url())) {
                                ApiDomainConfig.init(YRBaseBizAppLike.getInstance().getApplicationContext(), domainBean.getApi_url());
                                ServiceManager.getInstance().updateUrls(domainBean.getApi_url(), domainBean.getStatistics_url());
                            }
                        }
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
        // Still reached after a NetworkException, so the caller sees the error while the domain
        // refresh continues on its own.
        subscriber.handleException(e, code, msg);
    }
}
