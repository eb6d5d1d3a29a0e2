/*
 * Fetches the option list for a wish type and hands it to the view. It shows a loading view while
 * the request from LiveRequests.getLotteryList runs, then hides it on success or failure. Only a
 * non-null, non-empty result reaches onSelectInfosLoaded, so the view can assume its list has at
 * least one item.
 */
package com.dranonor.agora.business.wish.fillwishinfo;

import android.content.Context;

import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.dranonor.agora.api.LiveRequests;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FillWishPresenter extends YRBasePresenter<FillWishView>
    implements FillWishPresenterContract {

  public FillWishPresenter(@NotNull Context context, @NotNull FillWishView view) {
    super(context, view);
  }

  public void loadSelectInfos(int wishType, String compare_id) {
    // Type 0 makes no request and shows no loading view.
    if (wishType == 0) return;
    mView.showLoadingView();
    LiveRequests.getLotteryList(String.valueOf(wishType), compare_id).map(RxUtil.<List<AnchorWishSelectInfo>>handleResponseEx())
        .subscribeWith(new CommObservableSubscriber<List<AnchorWishSelectInfo>>(mView) {
          @Override
          public void handleResult(List<AnchorWishSelectInfo> data) {
            // Hidden on both paths so a failed request does not leave the loading view up; null or
            // empty data leaves the view's list unset.
            mView.hideLoadingView();
            if (data != null && data.size() > 0)
              mView.onSelectInfosLoaded(data);
          }

          @Override
          public void handleException(final Throwable e, final String code, final String msg) {
            mView.hideLoadingView();
          }

          @Override
          public boolean isToastBusinessError() {
            return true;
          }
        });
  }
}
