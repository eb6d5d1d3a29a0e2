/*
 * Hosts a pull-to-refresh, load-more list of balance entries for one category and acts as the view
 * its presenter drives. The category arrives through the arguments set by newInstance and is
 * passed unchanged to every presenter call: initial load, pull refresh, load more and retry after
 * a failed load. Presenter callbacks map onto the loading view's states, the refresh header, and
 * the adapter's data and load-more footer.
 */
package com.miroza.userinfo.balancedetails;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BalancedetailsItem;

import java.util.ArrayList;

public class BalanceDetailsFragment extends YRBaseFragment<BalanceDetailsPresenter> implements BalanceDetailsView {
    /**
     * The presenter chooses the request from this value: 0 selects the balance-detail request and
     * any other value the consume-log request.
     */
    private int category;
    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private BalanceDetailsAdapter adapter;


    /**
     * The category goes into the arguments bundle so it is still there when the system recreates
     * the fragment.
     */
    public static BalanceDetailsFragment newInstance(int category){
        BalanceDetailsFragment fragment = new BalanceDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringHelper.decode(""), category);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_balancedetails_fragment;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle arguments) {
        // Falls back to 0 when no value is stored; getArguments() must be non-null, which holds
        // when the fragment was created through newInstance.
        category = getArguments().getInt(StringHelper.decode(""), 0);
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_video_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh(category);
            }
        });

        adapter = new BalanceDetailsAdapter();
        // Passing recyclerView ties the load-more trigger to that list's scrolling, so the
        // listener fires when the user reaches the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMore(category);
            }
        }, recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Started last, after the adapter and listeners exist, because the presenter's callbacks
        // use them.
        mPresenter.loadInitial(category);
    }

    @Override
    public void showGoldName(String name) {
        // Only rows bound afterwards pick up the new unit; the presenter calls this before
        // showList, so a freshly loaded list shows it.
        adapter.setAnchorUnit(name);
    }

    @Override
    public void showByAddMoreList(ArrayList<BalancedetailsItem>lists) {
        // Appends a page to the rows already shown, whereas showList replaces them.
        adapter.addData(lists);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String message) {
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry restarts the full initial load, page 1 included, for the same
                // category.
                mPresenter.loadInitial(category);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        // Made visible first because hideInitLoadingView sets it GONE after a successful load.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showList(ArrayList<BalancedetailsItem> lists) {
        adapter.setNewData(lists);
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
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    protected BalanceDetailsPresenter initPresenter() {
        return new BalanceDetailsPresenterImpl(mActivity, this);
    }
}
