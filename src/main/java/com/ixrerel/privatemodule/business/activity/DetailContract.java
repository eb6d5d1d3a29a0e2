/*
 * Declares the MVP pair for a detail screen. The View shows image or movie details, loading and
 * empty states and a list of anchor recommendations, and the Presenter loads image or video
 * details by id and loads the recommendations.
 */
package com.ixrerel.privatemodule.business.activity;

import com.mivatia.base.mvp.YRBaseContract;
import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.ixrerel.privatemodule.bean.ImageInfoData;
import com.ixrerel.privatemodule.bean.MovieInfoData;

import java.util.List;

public interface DetailContract {
  interface View extends YRBaseContract.BaseView {
    void showData(ImageInfoData imageInfoData);

    void showData(MovieInfoData imageInfoData);

    void hideInitLoadingView();

    void showInitLoadingView();

    void showDataEmpty();

    void showRecommendation(List<AnchorRecommendationData.ListBean> listBeans);
  }

  interface Presenter extends YRBaseContract.BasePresenter {
    void getImageDes(int id);

    void getVideoDes(int id);

    void getAnchorRecommendation();
  }
}
