/*
 * Drives EditUserDataView: it fetches the user's editable data and sends profile fields to the
 * server one at a time. init shows the loading view and requests EditUserData. On success it hides
 * the loading view and passes the data to showUserData; on failure it only hides the loading view.
 * The nickname, gender, birthday, height, weight, job and email updates each show the loading view
 * and send their single string through their own UserInfoApi call; on success they hide it and
 * toast the server's message. updateAddress instead uploads the file at the given path as one
 * multipart part, and onDestroy unregisters the presenter from the default EventBus after the base
 * cleanup.
 */
package com.miroza.userinfo.business.child.editmydata;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.EditUserData;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * mView, mContext and mCompositeDisposable come from YRBasePresenter; the update subscribers below
 * are built with mCompositeDisposable as well as the view.
 */
public class EditDataPresenterImpl extends YRBasePresenter<EditUserDataView> implements EditUserDataPresenter {

    public EditDataPresenterImpl(Context mContext, EditUserDataView mView) {
        super(mContext, mView);
    }

    @Override
    public void init() {
        // The loading view is shown before the request so that both result callbacks can pair it
        // with hideLoadingView.
        mView.showLoadingView();
        // The response is mapped through RxUtil.handleResponseEx, so handleResult receives an
        // EditUserData; this subscriber is given only the view, not mCompositeDisposable.
        Disposable disposable = UserInfoApi.getEditUserData()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<EditUserData>(mView) {
                    @Override
                    public void handleResult(EditUserData user) {
                        mView.hideLoadingView();
                        // The loading view is hidden before the data is handed over, so
                        // showUserData runs on a screen without the loading overlay.
                        mView.showUserData(user);
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        // On failure only the loading view is dismissed; errorMsg and showMsg are
                        // not passed on by this method.
                        mView.hideLoadingView();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the presenter is removed from the default EventBus.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateNickname(String nickname) {
        mView.showLoadingView();

        // The nickname goes through UserInfoApi.sendCodeRequest, and the response is mapped by
        // handleResponseMessage, typed explicitly as BaseNewRespBean.
        Disposable disposable = UserInfoApi.sendCodeRequest(nickname)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        // On success the server's message is toasted; the new value is not written
                        // back into the view and the data is not reloaded.
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        // The failure path matches init: the loading view is dismissed and nothing
                        // else happens.
                        mView.hideLoadingView();

                    }
                });

    }

    @Override
    public void updateGender(String gender) {
        mView.showLoadingView();

        // Same flow as updateNickname, with the gender string sent through sendKeyRequest.
        Disposable disposable = UserInfoApi.sendKeyRequest(gender)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        mView.hideLoadingView();

                    }
                });

    }

    @Override
    public void updateBirthday(String birthday) {
        mView.showLoadingView();

        // The birthday string is sent unchanged through sendStringRequest; no date format is
        // checked here.
        Disposable disposable = UserInfoApi.sendStringRequest(birthday)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        mView.hideLoadingView();

                    }
                });

    }

    @Override
    public void updateHeight(String height) {
        mView.showLoadingView();

        // The height is sent as a string through sendHeightRequest, with no numeric parsing or
        // range check in this method.
        Disposable disposable = UserInfoApi.sendHeightRequest(height)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        mView.hideLoadingView();

                    }
                });

    }

    @Override
    public void updateWeight(String weight) {
        mView.showLoadingView();

        // The weight is sent as a string through sendTextRequest, following the same show, send,
        // hide and toast flow.
        Disposable disposable = UserInfoApi.sendTextRequest(weight)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        mView.hideLoadingView();
                    }
                });

    }

    @Override
    public void updateJob(String job) {
        mView.showLoadingView();

        // The job string is sent through sendTokenRequest; success and failure are handled exactly
        // as for the other fields.
        Disposable disposable = UserInfoApi.sendTokenRequest(job)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        mView.hideLoadingView();
                    }
                });

    }

    @Override
    public void updateEmail(String email) {
        mView.showLoadingView();

        // The email string is sent through sendKeyQuery without any validation in this method.
        Disposable disposable = UserInfoApi.sendKeyQuery(email)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(BaseNewRespBean baseRespBean) {
                        mView.hideLoadingView();
                        mView.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void handleException(Throwable e, String errorMsg, String showMsg) {
                        mView.hideLoadingView();
                    }
                });

    }

    @Override
    public void updateAddress(String address) {
        // The address argument is treated as a local file path; the File supplies both the part's
        // file name and the uploaded contents.
        File file = new File(address);
        //构造上传请求，类似web表单
        String filename = file.getName();
        try {
            // The name is URL-encoded with the charset returned by StringHelper.decode; if that
            // throws UnsupportedEncodingException, the catch only prints the trace and the
            // unencoded name assigned above is kept.
            filename = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request body wraps the file contents under a media type parsed from a
        // StringHelper.decode result, and the multipart part below uses another decoded string as
        // its form field name.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);

        //上传参数
        MultipartBody.Part params = MultipartBody.Part.createFormData(StringHelper.decode(""), filename, requestBody);

        //执行上传
        UserInfoApi.sendRecord(params)
                .subscribe(new Observer<BaseRespBean>() {

                    // This is a plain Observer, so the response skips the RxUtil mappers and the
                    // Disposable received here is not kept or added to mCompositeDisposable.
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean s) {
                        // On success the loading view is hidden and the BaseRespBean message is
                        // toasted.
                        mView.hideLoadingView();
                        mView.toastMessage(s.getMessage());
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        // Errors only hide the loading view; the Throwable is not reported
                        // anywhere.
                        mView.hideLoadingView();
                    }

                    // All UI updates happen in onNext and onError, so completion needs no work.
                    @Override
                    public void onComplete() {
                    }
                });


    }

}
