/*
 * Hosts the live-room grid for one user and acts as the view side of the presenter. The loading
 * view, refresh layout and recycler view are looked up first, then the presenter's init request
 * starts. After that the two-column adapter is wired for load-more and item clicks. The presenter
 * then drives the screen through the LiveListView callbacks: full-screen loading, failure and
 * empty states, replacing or appending rows, and ending refresh or load-more. A tapped row routes
 * to a room screen using its record id.
 */
package com.renmerio.livemodule.livelist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;
import com.renmerio.livemodule.livelist.adapter.LiveListAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

public class LiveListFragment extends YRBaseFragment<LiveListPresenter> implements LiveListView {
    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private LiveListAdapter adapter;
    private String userId;

    public LiveListFragment() {
    }

    /**
     * Stores the type and user id in the arguments bundle under decoded keys, which
     * initEventAndData reads back.
     */
    public static LiveListFragment getFragment(int type, String userId){
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringHelper.decode(""), type);
        bundle.putString(StringHelper.decode(""), userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.livemodule_fragment_live_append_user;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // userId stays null when no arguments were set, and that null is then passed to every
        // presenter request.
        if(getArguments() != null){
            getArguments().getInt(StringHelper.decode(""), 1);
            userId = getArguments().getString(StringHelper.decode(""));
        }
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_user_list);

        // Pull-to-refresh asks the presenter to reload page 1; the presenter calls finishRefresh
        // on both success and failure to stop the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshData(userId);
            }
        });

        // init calls showInitLoadingView right away, so loadingView must already be found before
        // this call.
        mPresenter.init(userId);

        adapter = new LiveListAdapter();
        // Load-more is bound to the recycler view; each trigger makes the presenter advance its
        // page counter before requesting.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData(userId);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
                // getItem returns null for an index outside the data, and that case is ignored.
                GetLiveRoomInfoRespBean.LiveRoomInfoBean item = adapter.getItem(i);
                if (item == null) {
                    return;
                }

                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                // The record id goes into the route as a string, and FLAG_ACTIVITY_CLEAR_TOP is
                // set before navigating with the host activity.
                builder.withString(StringHelper.decode(""), String.valueOf(item.getRecord_id()));
                builder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                builder.navigate(mActivity);

            }
        });
    }

    @Override
    protected LiveListPresenter initPresenter() {
        return new LiveListPresenterImpl(mActivity, this);
    }

    @Override
    public void showByAddMoreList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> list) {
        // Appends a page after the current rows, unlike showList, which replaces them all.
        adapter.addData(list);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String message) {
        // Retry runs init again, which resets paging to page 1 and shows the loading view.
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init(userId);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void showList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> beans) {
        adapter.setNewData(beans);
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
}
