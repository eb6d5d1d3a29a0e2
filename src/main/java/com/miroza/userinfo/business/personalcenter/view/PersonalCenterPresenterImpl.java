/*
 * Implements the personal-center presenter by calling UserInfoApi and pushing results into
 * PersonalCenterView through mView. init stores the user id and does the first profile load behind
 * a loading view. A successful load sets loaded, and after that each onResume reloads the profile
 * through refreshData with the same stored id. The other methods each fire one request. The
 * profile and contribution calls go through RxUtil.handleResponseEx and the base subscribers. The
 * feedback, remark, phone and report calls use plain RxJava Observers that act only in onNext and
 * do nothing on error or completion.
 */
package com.miroza.userinfo.business.personalcenter.view;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.ContributionListRespBean;
import com.miroza.userinfo.business.personalcenter.bean.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class PersonalCenterPresenterImpl extends YRBasePresenter<PersonalCenterView>
        implements PersonalCenterPresenter {

    /**
     * Set only by a successful init load; it gates onResume, so resuming before the first profile
     * arrives, or after that load failed, starts no refresh.
     */
    private boolean loaded;
    /**
     * Id passed to init and reused by every refreshData call; it is null until init runs.
     */
    private String userId;

    public PersonalCenterPresenterImpl(Context context, PersonalCenterView view) {
        super(context, view);
    }

    @Override
    public void init(String userId) {
        // Stored before the request, so later refreshes target the same user even if this first
        // load fails.
        this.userId = userId;
        // 显示加载图片
        mView.showInitLoadingView();
        UserInfoApi.getUserInfo(userId).map(RxUtil.handleResponseEx()).
                subscribeWith(new CommObservableSubscriber<UserInfo>(mView) {
                    @Override
                    public void handleResult(UserInfo userInfo) {
                        // Marked loaded before the data is shown, so the next onResume triggers a
                        // refresh.
                        loaded = true;
                        // 成功加载数据
                        mView.showUserInfo(userInfo);
                        mView.hideInitLoadingView();
                    }

                    // On failure loaded stays false and the error text goes to showInitFailed;
                    // hideInitLoadingView is called only on the success path.
                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        // 加载数据发生异常,显示异常原因
                        mView.showInitFailed(errorMsg);
                    }

                    // Both toast hooks of the base subscriber return false, the same choice
                    // refreshData makes.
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
    public void loadContributionList(String nickName) {
        // Requests the contribution list with a fixed first argument of 1, the given nickname and
        // a value from StringHelper.decode; results go to showContributionList, and the empty
        // handleException drops failures.
        UserInfoApi.getContributionList(1, nickName, StringHelper.decode("")).map(RxUtil.handleResponseEx()).subscribeWith(new CommSubscriber<ContributionListRespBean>(
                mView) {
            @Override
            public void handleResult(ContributionListRespBean result) {
                mView.showContributionList(result);
            }

            @Override
            public void handleException(Throwable e, String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void submitFeedback(String content) {
        // Subscribes without the handleResponseEx mapping, so the raw BaseRespBean reaches onNext
        // and its code is checked by hand.
        UserInfoApi.submitFeedback(content).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean result) {
                // Only code 200 shows the server message; any other code, and any error reaching
                // onError, leaves the view unchanged.
                if (result.getCode() == 200) {
                    mView.toastMessage(result.getMessage());
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        // 初始化成功后才刷新
        if (loaded) {
            refreshData();
        }
    }

    /**
     * Reloads the profile for the id stored by init, so init must have run first; unlike init it
     * shows no loading view and ends the refresh indicator on both outcomes.
     */
    @Override
    public void refreshData() {
        // 刷新数据
        UserInfoApi.getUserInfo(userId).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<UserInfo>(
                mView) {
            @Override
            public void handleResult(UserInfo result) {
                mView.finishRefresh();
                mView.showUserInfo(result);
            }

            @Override
            public void handleException(Throwable e, String errorCode, String errorMsg) {
                // finishRefresh is also called on failure so the refresh indicator is closed
                // either way; no new data is pushed to the view.
                mView.finishRefresh();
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

    @Override
    public void updateStatus(int type, String name) {
        // Sends type and name through setUserRemark; onNext toasts the returned message whatever
        // its code, unlike the other raw-Observer calls, which require 200.
        UserInfoApi.setUserRemark(type, name)
                .subscribe(new Observer<BaseNewRespBean<Void>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean<Void> result) {
                        mView.toastMessage(result.getMessage());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unbindPhone(String phone) {
        // Sends the phone through sendStringQuery; on code 200 it toasts the message and marks the
        // phone as not bound with setPhoneBound(false).
        UserInfoApi.sendStringQuery(phone).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseRespBean result) {
                if (result.getCode() == 200) {
                    mView.toastMessage(result.getMessage());
                    mView.setPhoneBound(false);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void submitReport(String content) {
        // Passes the content to removeFromBlacklist and toasts the returned message only on code
        // 200.
        UserInfoApi.removeFromBlacklist(content).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean result) {
                if (result.getCode() == 200) {
                    mView.toastMessage(result.getMessage());
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void bindPhone(String phone) {
        // Sends the phone through sendUserAction; on code 200 it toasts and calls
        // setPhoneBound(true), the opposite state to unbindPhone.
        UserInfoApi.sendUserAction(phone).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseRespBean result) {
                if (result.getCode() == 200) {
                    mView.toastMessage(result.getMessage());
                    mView.setPhoneBound(true);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
