/*
 * Runs the report screen's three network calls through UserInfoApi, maps each response through
 * RxUtil and passes results to the view. Loading reasons uses the view's full-page loading,
 * failure and empty states instead of the subscriber's error toasts. Uploading a photo stores the
 * server's image reference in the images field, and submitReport sends that field with the reason
 * ids and text. So the upload must complete before submit for the image to be included; until then
 * the field keeps its initial value.
 */
package com.miroza.userinfo.business.personal.complaint;

import android.content.Context;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetReportInfoRespBean;
import com.miroza.userinfo.bean.UploadReportPhotoResBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 举报
 */

public class ReportPresenterImpl extends YRBasePresenter<ReportView> implements ReportPresenter {
    /**
     * Image reference from the most recent successful upload; each new upload overwrites it, and
     * submit does not clear it.
     */
    private String images = "";

    public ReportPresenterImpl(Context context, ReportView view) {
        super(context, view);
    }

    @Override
    public void loadReportInfo() {
        // Shows the full-page loading state; handleResult hides it, while handleException switches
        // it to the fail view instead.
        mView.showInitLoadingView();

        Observable<GetReportInfoRespBean> observable = UserInfoApi.getReportInfo()
                .map(RxUtil.handleResponseEx());
        Disposable subscription = observable.subscribeWith(new CommObservableSubscriber<GetReportInfoRespBean>(mView) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                mView.showInitFailedView(msg);
            }

            @Override
            public void handleResult(GetReportInfoRespBean respBean) {
                mView.hideInitLoadingView();

                // A null body and a missing or empty reason list both end in the empty state, but
                // the hint is applied first, so a response with a hint and no reasons still sets
                // the hint.
                if(null == respBean) {
                    mView.showDataEmpty();
                    return;
                }

                String replenishInfo = respBean.getReplenish_info();
                if(!TextUtils.isEmpty(replenishInfo)){
                    mView.showReplenishInfo(replenishInfo);
                }

                ArrayList<GetReportInfoRespBean.ReasonBean> reportBeanList = respBean.getSystem_reason_lists();
                if(null == reportBeanList || reportBeanList.isEmpty()) {
                    mView.showDataEmpty();
                    return;
                }

                mView.showList(reportBeanList);
            }

            // Both toast flags return false for this load; the failure text reaches the page
            // through showInitFailedView.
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
    public void uploadPhoto(String filePath) {
        // Uses the general loading view rather than the init one; both callbacks hide it, and a
        // null body leaves images unchanged.
        mView.showLoadingView();
        Observable<UploadReportPhotoResBean> observable = UserInfoApi.uploadReportPhoto(filePath)
                .map(RxUtil.<UploadReportPhotoResBean>handleResponseEx());
        Disposable subscription = observable.subscribeWith(new CommObservableSubscriber<UploadReportPhotoResBean>(mView) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                mView.hideLoadingView();
            }

            @Override
            public void handleResult(UploadReportPhotoResBean respBean) {
                mView.hideLoadingView();
                if(null == respBean) {
                    return;
                }

                images = respBean.getImages();
            }
        });
    }

    @Override
    public void submitReport(String reportId, String reasonIds, String reportText) {
        mView.showLoadingView();
        // images is read when this request is built, so it carries whatever the last completed
        // upload stored.
        Observable<BaseRespBean> observable = UserInfoApi.sendQuadRequest(reportId, reasonIds, reportText, images)
                .map(RxUtil.<BaseRespBean>handleResponse());
        observable.subscribe(new CommObservableSubscriber<BaseRespBean>(mView) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                mView.hideLoadingView();
            }

            @Override
            public void handleResult(BaseRespBean respBean) {
                mView.hideLoadingView();
                if(null == respBean) {
                    mView.toastMessage(StringHelper.decode(""));
                    return;
                }

                // The page closes only when the response has a non-empty message, which is also
                // toasted; a response without one just hides the loader and leaves the screen
                // open.
                String message = respBean.getMessage();
                if(!TextUtils.isEmpty(message)) {
                    mView.toastMessage(message);
                    mView.closeCurrPage();
                }
            }
        });
    }
}
