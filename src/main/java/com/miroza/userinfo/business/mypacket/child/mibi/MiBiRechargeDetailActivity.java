/*
 * Shows a paged list of account records with pull-to-refresh and load-more. On creation it wires
 * both gestures to the presenter and then calls init for the first page. The presenter answers
 * through the RechargeDetailView callbacks: showList replaces all rows, showByAddMoreList appends
 * rows, and finishRefresh, showLoadMoreComplete and showLoadMoreEnd stop the spinners the widgets
 * started. The loading view covers the first load and can switch to an empty state.
 */
package com.miroza.userinfo.business.mypacket.child.mibi;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.AccountData;

import java.util.ArrayList;

/**
 * 充值明细
 */
public class MiBiRechargeDetailActivity extends YRBaseActivity<RechargeDetailPresenter> implements RechargeDetailView {
    /**
     * These views are looked up in initEventAndData, and every view callback below relies on that
     * method having run first.
     */
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RechargeDetailAdapter adapter;
    private LoadingView loadingView;


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_recharge_detail;
    }

    @Override
    protected RechargeDetailPresenter initPresenter() {
        return new RechargeDetailPresenterImpl(mContext, this);
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        loadingView = mContext.findViewById(R.id.loading_init);
        refreshLayout = mContext.findViewById(R.id.refresh_view);
        recyclerView = mContext.findViewById(R.id.rv_video_list);
        // Pulling down asks the presenter for page one again, and the spinner stays until the
        // presenter calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });
        adapter = new RechargeDetailAdapter(mContext, recyclerView);
        // The adapter requests the next page when the list nears its end and stays in its loading
        // state until showLoadMoreComplete or showLoadMoreEnd is called.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // This call comes last so the adapter and both listeners exist before any result can reach
        // showList.
        mPresenter.init();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showByAddMoreList(ArrayList<AccountData> list) {
        // Adds the new page below the rows already shown.
        adapter.addData(list);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showList(ArrayList<AccountData> list) {
        // Replaces every row, so a refresh drops any pages that were loaded earlier.
        adapter.setNewData(list);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        // Marks the list as exhausted, so scrolling to the bottom stops asking for more.
        adapter.loadMoreEnd();
    }
}
