/*
 * Presenter for the settings screen. It fetches user data and update info through Rx network
 * calls, passes results back to SettingView, and tears down the session on logout. It registers on
 * the default EventBus in its constructor and unregisters in onDestroy. A RefreshSettingDataEvent
 * only sets a flag; the actual reload waits for the activity's next onResume call.
 */
package com.miroza.userinfo.business.setting;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.BaseBizApi;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.network.network.ServiceManager;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.bean.UserDataBean;
import com.miroza.userinfo.event.RefreshSettingDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPresenterImpl extends YRBasePresenter<SettingView> implements SettingPresenter {


    /**
     * Set by the event handler and cleared in onResume, so several events before one resume cause
     * a single reload.
     */
    private boolean needRefresh = false;

    public SettingPresenterImpl(Context context, SettingView view) {
        super(context, view);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadUserData() {

        // Errors are dropped in handleException and a null result is ignored, so a failed load
        // leaves the screen showing what it already had.
        UserInfoApi.getUserData().map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<UserDataBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {

                    }

                    @Override
                    public void handleResult(UserDataBean result) {
                        if (result == null) {
                            return;
                        }
                        mView.showUserData(result);
                    }
                });

    }


    /**
     * 设置是否加微信
     *
     * @param isChecked
     */
    @Override
    public void setContactStatus(final boolean isChecked) {
        mView.showLoadingView();
        // Sends 1 for on and 2 for off. The view learns the new state only in handleResult, so a
        // failed request leaves the switch unchanged; the loading view is hidden either way.
        UserInfoApi.updateUserData(isChecked ? 1 : 2)
                .map(RxUtil.handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(BaseNewRespBean result) {
                        mView.hideLoadingView();
                        mView.setSwitchState(isChecked);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkVersion() {
        mView.showLoadingView();
        BaseBizApi.getUpdateAppInfo().map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<UpdateAppInfoRespBean>(mView) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                mView.hideLoadingView();
            }

            @Override
            public void handleResult(UpdateAppInfoRespBean result) {
                mView.hideLoadingView();
                // A null result and a result without a new version both toast a decoded message;
                // only a new version routes to the update page.
                if (result == null) {
                    mView.toastMessage(StringHelper.decode(""));
                    return;
                }
                if (result.isHaveNewVersion()) {
                    NavigationHelper2.routeWithUpdateAppInfo(mContext, result);
                } else {
                    mView.toastMessage(StringHelper.decode(""));
                }
            }
        });
    }

    @Override
    public void logout() {
        // Teardown runs in steps: stored user info, the logout event for other subscribers, then
        // the user id, default header and token on ServiceManager, then finishing all activities,
        // and last a router match on a decoded path.
        UserInfoManager.getInstance(mContext).clearUserInfo();
        //发送登出事件
        EventBus.getDefault().post(new LoginOutEvent());

        //清理网络请求token
        ServiceManager.getInstance().setUserId("");
        ServiceManager.getInstance().setDefaultHeader("");
        ServiceManager.getInstance().setToken("");

        //清空所有activity页面
        ActivityManage.finishAll();
        Router.getInstance().match(StringHelper.decode("")).init(mContext);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // The flag is cleared before reloading, so later resumes reload only if another event
        // arrives.
        if (needRefresh) {
            needRefresh = false;
            loadUserData();
        }
    }


    /**
     * Delivered on the main thread, the same thread as onResume, so needRefresh is read and
     * written from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSettingDataEvent(RefreshSettingDataEvent event) {
        needRefresh = true;
    }

}
