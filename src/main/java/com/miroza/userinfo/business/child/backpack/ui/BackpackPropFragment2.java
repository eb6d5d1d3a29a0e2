/*
 * Shows backpack props from UserInfoApi.getBackpackProps in a three-column grid. Unlike the other
 * fragments it has no first-load spinner and keeps no list field: each result goes straight to
 * PropAdapter.setNewData. Every request, success or failure, ends the pull-to-refresh indicator.
 * Tapping a cell only marks it selected in the adapter; no dialog or request follows.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.BackPackPropItemBean;
import com.miroza.userinfo.business.child.backpack.adapter.PropAdapter;

import java.util.List;

/**
 * 宝贝背包 - 道具列表fragment
 */
public class BackpackPropFragment2 extends YRBaseFragment {

    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PropAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_backpack_daoju;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_list);

        // Starts with no data; the first loadData call at the end of setup fills it.
        adapter = new PropAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Selection is purely visual here, with nothing else reading it in this fragment.
                adapter.setSelectedPosition(position);
            }
        });

        loadData();
    }

    public void loadData() {

        UserInfoApi.getBackpackProps().map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<BackPackPropItemBean>>(this) {

            @Override
            public void handleException(Throwable throwable, String code, String message) {
                // A failed load keeps the current props and shows no message.
                refreshLayout.finishRefresh();
            }

            @Override
            public void handleResult(List<BackPackPropItemBean> items) {
                refreshLayout.finishRefresh();
                // Replaces the adapter's data wholesale, so an empty list clears the grid.
                adapter.setNewData(items);

            }
        });

    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; requests go straight through UserInfoApi.
        return null;
    }

}
