/*
 * Shows the call list in a RecyclerView and forwards pull-to-refresh to the presenter's
 * refreshData and the adapter's load-more requests to getMoreData. It implements CallListsView, so
 * the presenter's callbacks swap data in the adapter, end the refresh or load-more indicators and
 * toggle the full-screen loading view. Taps on an item's f_like_img child open that user's detail
 * page.
 */
package com.miroza.userinfo.business.child.callhistory.usercalllist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.child.callhistory.calllist.CallHistoryAdapter;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

public class CallListsRecordActivity extends YRBaseActivity<CallListsPresenter> implements CallListsView {

    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CallHistoryAdapter adapter;

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_call_lists_record;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The views must be found before the presenter is started at the end of this method,
        // because its callbacks use them.
        loadingView = findViewById(R.id.loading_init);
        refreshLayout = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.rv_video_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        adapter = new CallHistoryAdapter(this);
        // Binding the listener to recyclerView lets the adapter request the next page as the list
        // nears its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.f_like_img){
                    // The item is read from the activity's own adapter field at the clicked row's
                    // position, and its user_id is passed on as a string.
                    GetCallListsItemResp.CallListsItem item = (GetCallListsItemResp.CallListsItem) CallListsRecordActivity.this.adapter.getItem(position);
                    NavigationHelper2.openUserDetail(mContext,String.valueOf(item.getUser_id()));
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Started last, after the adapter is attached, so the first page lands in a ready list.
        mPresenter.init();
    }

    @Override
    public void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> list) {
        // Appends a further page after the rows already shown.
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
    public void showList(List<GetCallListsItemResp.CallListsItem> list) {
        // Replaces all rows; it is used for the first page from both init and refresh.
        adapter.setNewData(list);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    protected CallListsPresenter initPresenter() {
        // The activity serves as both the Context and the CallListsView passed to the presenter.
        return new CallListsPresenterImpl(this, this);
    }
}
