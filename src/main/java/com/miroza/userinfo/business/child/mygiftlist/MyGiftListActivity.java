/*
 * Shows the user's gift bag as a four-column grid. initEventAndData first finds the views and
 * starts the loading animation, then requests the gift list. A non-empty response fills the grid
 * through GiftListAdapter; an empty or null list switches the loading view to its empty state. A
 * failure only hides the loader. The three helper methods share the loadingView field, so initView
 * must run before any of them.
 */
package com.miroza.userinfo.business.child.mygiftlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.AvchatGiftData;
import com.miroza.userinfo.bean.GetAvchatGiftListResp;

import java.util.List;

public class MyGiftListActivity extends YRBaseActivity {

    private LoadingView loadingView;
    private RecyclerView recyclerView;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // The screen has no presenter; loadData calls UserInfoApi directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_mygift_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        // The order matters: the callbacks in loadData use loadingView and recyclerView, which
        // initView assigns.
        loadData();
    }

    public void initView() {
        loadingView = (LoadingView) findViewById(R.id.loading_init);
        recyclerView = (RecyclerView) findViewById(R.id.rv_user_list);
        showInitLoadingView();
    }

    public void loadData() {
        UserInfoApi.getGiftList().map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetAvchatGiftListResp>(MyGiftListActivity.this) {

                    @Override
                    public void handleResult(GetAvchatGiftListResp getGiftListResp) {

                        // The loader is hidden before either branch runs, so an empty list makes
                        // handleError show loadingView again, this time in its empty state.
                        MyGiftListActivity.this.hideInitLoadingView();
                       final List<AvchatGiftData> list = getGiftListResp.getUser_bag_gift_lists();
                        if (list != null && list.size() > 0) {
                            // The layout manager and adapter are created only when data exists; an
                            // empty list leaves the RecyclerView with no adapter.
                            recyclerView.setLayoutManager(new GridLayoutManager(MyGiftListActivity.this, 4));
                            GiftListAdapter adapter = new GiftListAdapter(MyGiftListActivity.this.mContext,list);
                            recyclerView.setAdapter(adapter);
                        } else {
                            MyGiftListActivity.this.handleError(null);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errCode, String msg) {
                        MyGiftListActivity.this.hideInitLoadingView();
                    }
                });
    }

    /**
     * Makes the loading view visible again in its empty state, whatever the argument.
     */
    public void handleError(String error) {
        if (TextUtils.isEmpty(error)) {
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showEmpty();
    }


    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    /**
     * Undoes showInitLoadingView: it hides the view and stops its animation.
     */
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }
}
