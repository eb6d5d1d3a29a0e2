/*
 * Shows the call list in a pull-to-refresh, paged RecyclerView and acts as the view its presenter
 * drives. initEventAndData finds the views and wires pull-to-refresh to refreshData, scroll-to-end
 * to getMoreData and avatar taps to the user detail screen, then asks the presenter for the first
 * page. The presenter answers through showList to replace the rows, showByAddMoreList to append
 * them, and the loading, empty, refresh and load-more callbacks.
 */
package com.miroza.userinfo.business.child.callhistory.calllist;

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

public class CallHistoryFragment extends YRBaseFragment<CallHistoryPresenter> implements CallHistoryView {

	private CallHistoryAdapter adapter;

	private LoadingView loadingView;

	private YRRefreshLayout refreshLayout;

	private RecyclerView recyclerView;

	public CallHistoryFragment() {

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
	protected void initEventAndData(Bundle bundle) {
		// These lookups must run before the presenter is started, because every view callback
		// dereferences these fields.
		loadingView = mContentView.findViewById(R.id.loading_init);
		refreshLayout = mContentView.findViewById(R.id.refresh_view);
		recyclerView = mContentView.findViewById(R.id.rv_video_list);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh(RefreshLayout layout) {
				((CallHistoryPresenter) mPresenter).refreshData();
			}
		});
		adapter = new CallHistoryAdapter(mActivity);
		// Reaching the end of the list asks the presenter for the next page; the listener is bound
		// to recyclerView, whose adapter is set just below.
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			public void onLoadMoreRequested() {
				((CallHistoryPresenter) mPresenter).getMoreData();
			}
		}, recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			public void onItemChildClick(BaseQuickAdapter quickAdapter,
					View view, int position) {
				// Only avatar taps are handled, matching the single child view the adapter
				// registers.
				if (view.getId() == R.id.f_like_img) {
					// The position indexes the adapter's current data, and the numeric user id is
					// turned into a string for navigation.
					NavigationHelper2.openUserDetail(mActivity, String.valueOf((
							(GetCallListsItemResp.CallListsItem) adapter.getItem(position)).getUser_id()));
				}
			}
		});
		((CallHistoryPresenter) mPresenter).init();
	}

	@Override
	public void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> list) {
		// Appends a page after the existing rows, while showList replaces them all.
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
	protected CallHistoryPresenter initPresenter() {
		// The presenter gets the hosting activity as context and this fragment as its view.
		return new CallHistoryPresenterImpl(mActivity, this);
	}
}
