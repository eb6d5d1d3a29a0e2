/*
 * Shows one channel type's income detail entries as a list that loads page by page, with
 * pull-to-refresh. initEventAndData reads the channel type from the fragment's arguments, binds
 * the views and asks the presenter for the first page. The presenter answers through the
 * IncomeDetailView callbacks, which switch the full-screen loading view, the refresh indicator and
 * the adapter's load-more footer. Pull-to-refresh calls refreshData, and reaching the list's end
 * calls getMoreData. The views must be bound before any presenter call, because those callbacks
 * touch them directly.
 */
package com.miroza.userinfo.business.mypacket.income.detail2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.MiLiIncomeDetailBean;
import com.miroza.userinfo.constant.ChannelType;
import com.miroza.userinfo.constant.IncomeTabs;

import java.util.ArrayList;

public class IncomeDetailFragment extends YRBaseFragment<IncomeDetailPresenter> implements IncomeDetailView {

    /**
     * Key under which the channel type is stored. newInstance writes it and initEventAndData reads
     * it, so both must use this same key.
     */
    private static final String ARG_DETAIL_TYPE = StringHelper.decode("");
    /**
     * Created when the field is set up, so it already exists when initView attaches it and the
     * load-more listener to the RecyclerView.
     */
    private IncomeListAdapter adapter = new IncomeListAdapter();
    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Stays null if neither bundle carries the key; it is then passed to the presenter as it is.
     */
    private ChannelType detailType;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_mili_income_detail_income_child;
    }

    private void initView() {
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_video_list);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refresh) {
                mPresenter.refreshData();
            }
        });
        // The adapter calls getMoreData when the list is scrolled to its end. The presenter then
        // ends that load through showLoadMoreComplete, showLoadMoreEnd or showLoadMoreFailed.
        adapter.setOnLoadMoreListener(() -> mPresenter.getMoreData(), recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public CharSequence getTitle() {
        return IncomeTabs.IncomeDetail.getName();
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            detailType = (ChannelType) bundle.getSerializable(ARG_DETAIL_TYPE);
        }

        // Read after the arguments, so a value found in the saved state replaces the one from the
        // arguments.
        if (savedInstanceState != null) {
            detailType = (ChannelType) savedInstanceState.getSerializable(ARG_DETAIL_TYPE);
        }

        // Must run before loadInitialData, because the presenter immediately calls
        // showInitLoadingView on loadingView.
        initView();

        mPresenter.loadInitialData(detailType);
    }

    @Override
    public void showRefreshing() {
        // Starts the refresh indicator from code with the value 100. The presenter calls this when
        // a date event arrives, just before it reloads.
        refreshLayout.autoRefresh(100);
    }

    @Override
    public void showByAddMoreList(ArrayList<MiLiIncomeDetailBean.ListBean> list) {
        // Appends a further page to the rows already shown. showList, by contrast, replaces the
        // whole list.
        adapter.addData(list);
    }

    @Override
    public void showDataEmpty() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String failedMessage) {
        loadingView.setVisibility(View.VISIBLE);
        // The retry action reruns the first load with the same detailType.
        loadingView.showFail(failedMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadInitialData(detailType);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showList(ArrayList<MiLiIncomeDetailBean.ListBean> list) {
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
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    /**
     * Stores the type in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static IncomeDetailFragment newInstance(ChannelType incomeTabType) {
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DETAIL_TYPE, incomeTabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IncomeDetailPresenter initPresenter() {
        // The presenter gets the hosting activity as its context and this fragment as its view.
        return new IncomeDetailPresenterImpl(mActivity, this);
    }
}
