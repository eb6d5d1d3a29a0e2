/*
 * Shows a two-column grid of live-room entries whose loading is driven by the presenter.
 * Pull-to-refresh, scrolling near the end of the list and the retry button on the failure overlay
 * each call into the presenter. The presenter answers through the view callbacks here. The
 * LoadingView overlay covers the first load and the empty or failed states, while the adapter's
 * load-more footer reports paging results. Tapping an entry opens another screen with that entry's
 * record id.
 */
package com.renmerio.livemodule.newuserlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class NewUserListFragment extends YRBaseFragment<NewUserListPresenter> implements NewUserListView {
    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private LiveListAdapter adapter;

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livemodule_fragment_live_child_new_user;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = mContentView.findViewById(R.id.loading_init);

        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_user_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        adapter = new LiveListAdapter();
        // The adapter calls this when the list scrolls near its end; the RecyclerView is passed so
        // the adapter can follow its scrolling.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the field rather than the callback's raw adapter parameter to get
                // a typed item; a null item is ignored without navigating.
                GetLiveRoomInfoRespBean.LiveRoomInfoBean item = NewUserListFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }

                // Resolves the target route from a decoded key and passes the record id as a
                // string parameter. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the
                // target activity forward and clears the activities above it, instead of stacking
                // another copy.
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.addParam(StringHelper.decode(""), String.valueOf(item.getRecord_id()));
                routeBuilder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                routeBuilder.navigate(mActivity);
            }
        });

        // Runs last so every view and the adapter are assigned before the presenter's first
        // callbacks can touch them.
        mPresenter.init();
    }

    @Override
    public void showByAddMoreList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> list) {
        // Appends a further page after the existing items, unlike showList, which replaces them.
        adapter.addData(list);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String description) {
        // Retrying restarts from the first page through init, which shows the loading overlay
        // again.
        loadingView.showFail(description, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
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
    public void showList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> list) {
        // Replaces the whole list; used for the first page after init or a refresh.
        adapter.setNewData(list);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        // Marks that no further pages exist, so the footer stops asking for more.
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected NewUserListPresenter initPresenter() {
        // The presenter gets this fragment as its view, so it is the presenter that invokes every
        // callback above.
        return new NewUserListPresenterImpl(mActivity, this);
    }
}
