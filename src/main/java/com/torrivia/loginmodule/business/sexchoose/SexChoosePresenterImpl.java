/*
 * Presenter for the gender and nickname screen that sends profile data and avatar files through
 * LoginRequests and reports back to SexChooseView. saveSexAndNickname unwraps the response with
 * RxUtil and hands the result to the view. uploadAvatar builds a multipart part from a file, shows
 * loading, and reports errors or success as toasts. Both subscriptions are tied to the presenter's
 * mCompositeDisposable.
 */
package com.torrivia.loginmodule.business.sexchoose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.torrivia.loginmodule.api.LoginRequests;
import com.torrivia.loginmodule.bean.SelectLoginGenderRespBean;
import com.mjaa.aajm.R;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SexChoosePresenterImpl extends YRBasePresenter<SexChooseView>
        implements SexChoosePresenter {

    /**
     * These three values come from StringHelper.decode when the class loads; they are the avatar's
     * media type, the multipart part name, and the charset for URL-encoding the file name.
     */
    private static final String avatarMediaType = StringHelper.decode("");
    private static final String avatarPartName = StringHelper.decode("");
    private static final String ENCODING = StringHelper.decode("");

    public SexChoosePresenterImpl(Context context, SexChooseView view) {
        super(context, view);
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveSexAndNickname(String sex, String nickname) {
        // RxUtil.handleResponseEx unwraps the response bean to its SelectLoginGenderRespBean
        // payload before CommObservableSubscriber sees it.
        LoginRequests.submitPerfectInfo(sex, nickname)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(
                        new CommObservableSubscriber<SelectLoginGenderRespBean>(mView, mCompositeDisposable) {
                            // On failure this override only hides the loading view; it does not
                            // show a toast.
                            @Override
                            public void handleException(Throwable e, String code, String msg) {
                                SexChoosePresenterImpl.this.mView.hideLoadingView();
                            }

                            @Override
                            public void handleResult(SelectLoginGenderRespBean data) {
                                SexChoosePresenterImpl.this.mView.hideLoadingView();
                                // Hides loading first, then passes the unwrapped data to the view.
                                SexChoosePresenterImpl.this.mView.onSexSaved(data);
                            }
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void uploadAvatar(File avatarFile) {
        // The raw name is the fallback if encoding fails below.
        String fileName = avatarFile.getName();
        try {
            // URL-encodes the name so the Content-Disposition header stays plain; a space becomes
            // '+'.
            fileName = URLEncoder.encode(avatarFile.getName(), ENCODING);
        } catch (UnsupportedEncodingException e) {
            // On an unsupported charset the stack trace is printed and the unencoded name is kept.
            e.printStackTrace();
        }
        // The body is backed by the file itself, so the file must still exist when the request
        // runs on the IO thread.
        RequestBody avatarBody = RequestBody.create(MediaType.parse(avatarMediaType), avatarFile);
        MultipartBody.Part avatarItem = MultipartBody.Part.createFormData(avatarPartName, fileName, avatarBody);
        // Loading is shown only after the part is built; both consumers below hide it again.
        mView.showLoadingView();
        Disposable disposable = LoginRequests.uploadAvatar(avatarItem)
                .subscribe(new Consumer<BaseRespBean>() {
                    @Override public void accept(BaseRespBean baseRespBean) throws Exception {
                        mView.hideLoadingView();
                        // A null bean is treated like a network failure.
                        if(null == baseRespBean){
                            ToastUtils.showToast(mContext, R.string.net_network_error);
                            return;
                        }
                        // A non-empty error message wins and stops processing, so a success
                        // message is shown only when there is no error message.
                        String errMsg = baseRespBean.getErrorMsg();
                        if(!TextUtils.isEmpty(errMsg)){
                            ToastUtils.showToast(mContext, errMsg);
                            return;
                        }
                        String successMsg = baseRespBean.getSuccessMsg();
                        if(!TextUtils.isEmpty(successMsg)){
                            ToastUtils.showToast(mContext, successMsg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport or parsing errors also hide loading and show the generic network
                    // error string.
                    @Override public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingView();
                        ToastUtils.showToast(mContext, R.string.net_network_error);
                    }
                });
        // Adding the disposable ties this upload to the presenter's other subscriptions.
        mCompositeDisposable.add(disposable);
    }
}
