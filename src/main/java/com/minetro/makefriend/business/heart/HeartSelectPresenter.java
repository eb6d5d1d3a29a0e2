/*
 * Loads the heart quick-match card list for recommendation slot 1 and drives the view through its
 * states. init shows the loading view, fetches through MakeFriendApi, and unwraps the response
 * with RxUtil.handleResponseEx. The subscription is tied to mCompositeDisposable, so it ends with
 * the presenter. Success then branches into the empty or list state, and failure shows the error
 * message.
 */
package com.minetro.makefriend.business.heart;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 心动速配：拉取女神卡片列表
 */
public class HeartSelectPresenter extends YRBasePresenter<HeartSelectContract.View> implements HeartSelectContract.Presenter {
    // 心动速配的推荐位 id
    private static final int PICK_LIST_PID = 1;

    public HeartSelectPresenter(Context context, HeartSelectContract.View view) {
        super(context, view);
    }

    @Override
    public void init() {
        // The empty branch below calls only showDataEmpty, so that view method must replace the
        // loading view itself.
        mView.showInitLoadingView();
        MakeFriendApi.getSelectGoddess(PICK_LIST_PID)
                .map(RxUtil.<GetRecommendUserListRespBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetRecommendUserListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(GetRecommendUserListRespBean resp) {
                        // A null response or a null list counts as empty, just like a zero-length
                        // list.
                        List list = resp == null ? null : resp.getLists();
                        if (list == null || list.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            mView.hideInitLoadingView();
                            // The raw list is copied into a typed ArrayList, so the view receives
                            // its own list.
                            mView.showList(new ArrayList<GetRecommendUserListRespBean.ListsBean>(list));
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // The failure view shows msg as it arrives; code is not used.
                        mView.showInitFailedView(msg);
                    }
                });
    }
}
