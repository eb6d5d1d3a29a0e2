/*
 * Fetches detail content through ContentRepository and pushes the result to the
 * DetailContract.View. Each request passes the response through RxUtil.handleResponseEx() and
 * subscribes with a CommObservableSubscriber built on mView and the inherited
 * mCompositeDisposable, so outcomes arrive in handleResult or handleException. Image and video
 * details share the view's showData/showDataEmpty pair. Recommendations reach the view only when
 * there is something to show.
 */
package com.ixrerel.privatemodule.business.activity;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.ixrerel.privatemodule.bean.ImageInfoData;
import com.ixrerel.privatemodule.bean.MovieInfoData;

public class DetailPresenter extends YRBasePresenter<DetailContract.View>
        implements DetailContract.Presenter {

    public DetailPresenter(Context context, DetailContract.View view) {
        super(context, view);
    }

    @Override
    public void getAnchorRecommendation() {
        ContentRepository.getAnchorRecommendation2()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<AnchorRecommendationData>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(AnchorRecommendationData data) {
                        // Recommendations are optional content: a null response, a null list or an
                        // empty list all leave the view untouched rather than switching it to an
                        // empty state.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            mView.showRecommendation(data.getList());
                        }
                    }

                    // Failures are dropped here, so the view keeps whatever it showed before and
                    // no empty placeholder appears for the recommendation area.
                    @Override
                    public void handleException(Throwable e, String code, String message) {

                    }

                    // All three requests return the same pair of flags, false for business errors
                    // and true for communication errors, and CommObservableSubscriber reads these
                    // flags.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return true;
                    }
                });
    }

    @Override
    public void getImageDes(int imgId) {
        ContentRepository.getImageDes2(imgId)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<ImageInfoData>(mView, mCompositeDisposable) {
                    // Any failure, whether business or network, switches the image screen to its
                    // empty state.
                    @Override
                    public void handleException(Throwable e, String code, String message) {
                            mView.showDataEmpty();

                    }

                    @Override
                    public void handleResult(ImageInfoData data) {
                            mView.showData(data);

                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return true;
                    }
                });
    }

    @Override
    public void getVideoDes(int vodId) {
        // Same flow as getImageDes but keyed by a video id; MovieInfoData goes to the same
        // showData entry point, so the view receives both bean types there.
        ContentRepository.getVideoDes2(vodId)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<MovieInfoData>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String message) {
                            mView.showDataEmpty();

                    }

                    @Override
                    public void handleResult(MovieInfoData data) {
                            mView.showData(data);

                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return true;
                    }
                });
    }
}
