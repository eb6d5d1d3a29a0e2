/*
 * Shows the user's gifts in a three-column grid with pull-to-refresh. loadData fetches a
 * GetAvchatGiftListResp through UserInfoApi.getGiftList and copies its user_bag_gift_lists into
 * gifts, which GiftListAdapter renders. hideInitLoadingView ends the first-load view and the
 * refresh header on each response. There is no per-item action and no overlay: nothing here calls
 * showLoadingView, so hideInitLoadingView does not call hideLoadingView.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.AvchatGiftData;
import com.miroza.userinfo.bean.GetAvchatGiftListResp;
import com.miroza.userinfo.business.child.mygiftlist.GiftListAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

//背包道具列表
public class GiftListFragment extends YRBaseFragment {
    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private GiftListAdapter giftAdapter;
    /**
     * Handed to GiftListAdapter when the adapter is created, then refilled in place by loadData.
     */
    private List<AvchatGiftData> gifts = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_giftlist;
    }

    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });


        // Three columns per row; for example, 7 gifts lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is created after the layout manager but before loadData, so the first
        // response has an adapter to notify.
        giftAdapter = new GiftListAdapter(getContext(), gifts);
        recyclerView.setAdapter(giftAdapter);
        loadData();
    }


    //我的礼物列表
    public void loadData() {
        Observable mygift = UserInfoApi.getGiftList().map(RxUtil.handleResponseEx());
        mygift.subscribeWith(new CommObservableSubscriber<GetAvchatGiftListResp>(GiftListFragment.this) {

            @Override
            public void handleException(Throwable e, String code, String msg) {
                // On failure the indicators end with no message, and the existing gifts stay.
                hideInitLoadingView();
            }

            @Override
            public void handleResult(GetAvchatGiftListResp resp) {
                hideInitLoadingView();
                // Cleared before adding, so each refresh replaces the grid instead of appending to
                // it.
                gifts.clear();
                gifts.addAll(resp.getUser_bag_gift_lists());
                giftAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public String getTitle() {
        // Tab title, returned as a decoded string.
        return StringHelper.decode("");
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
