/*
 * Shows the paged call-record list and acts as the CallRecordView that its presenter drives.
 * initEventAndData looks up the loading view, refresh layout and recycler view, then wires three
 * gestures. Pull-to-refresh calls refreshData, scrolling to the end calls getMoreData, and an
 * avatar tap opens the user's profile page. It then asks the presenter for the first page. The
 * view callbacks map presenter events onto the loading view, the refresh layout and the adapter's
 * data and load-more state.
 */
package com.miroza.userinfo.business.child.callhistory.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

/**
 * 通话记录
 */
public class CallRecordFragment extends YRBaseFragment<CallRecordPresenter> implements CallRecordView {
    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CallRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_balancedetails_fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_video_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mPresenter.refreshData();
                }
            });

        adapter = new CallRecordAdapter(mActivity);
        // Attached with the recycler view so the adapter fires getMoreData when the list scrolls
        // to its end; the presenter's loadMoreComplete or loadMoreEnd then re-arms or stops it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getMoreData();
                }
            }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.f_like_img) {
                        // The clicked position is resolved against this adapter's data, and the
                        // numeric user id is converted to a string for the navigation helper.
                        GetCallListsItemResp.CallListsItem item = (GetCallListsItemResp.CallListsItem) CallRecordFragment.this.adapter.getItem(position);
                        NavigationHelper2.openUserInfoPage(mActivity, String.valueOf(item.getUser_id()));
                    }
                }
            });

        // Runs last, after the adapter and listeners exist, because the result callbacks call
        // showList and the loading view methods on them.
        mPresenter.init();
    }

    @Override
    protected CallRecordPresenter initPresenter() {
        return new CallRecordPresenterImpl(mActivity, this);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitLoadingView() {
        // Visibility is set explicitly because hideInitLoadingView sets it to GONE, so a later
        // init would otherwise keep the spinner hidden.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();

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
    public void showList(List<GetCallListsItemResp.CallListsItem> list) {
        // Replaces the whole list; both the first load and a refresh use this, while
        // showByAddMoreList appends a page instead.
        adapter.setNewData(list);
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> items) {
        adapter.addData(items);
    }
}
