/*
 * Shows the blocked-user list and hands each user action to a BlackListPresenter, which calls back
 * through the BlackListView methods. initView links pull-to-refresh to refreshData, scrolling to
 * the end to getMoreData and a clear_name tap to removeItem, then calls init. The presenter
 * replies with showList to replace the rows, showByAddMoreList to append a page, the load-more
 * methods, and the loading-view methods for first load, empty and failure.
 */
package com.miroza.userinfo.business.black.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BlackListResBean;
import com.miroza.userinfo.mvp.blacklist.BlackListPresenter;
import com.miroza.userinfo.mvp.blacklist.BlackListPresenterImpl;
import com.miroza.userinfo.mvp.blacklist.BlackListView;

import java.util.List;

public class IdBlacklistActivity extends YRBaseActivity<BlackListPresenter> implements BlackListView {
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    /**
     * Created with the activity, so the view callbacks never find the adapter null.
     */
    private BlacklistAdapter adapter = new BlacklistAdapter();

    private void initView() {
        loadingView = findViewById(R.id.loading_init);
        refreshLayout = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.rv_black_list);
        // Pull-to-refresh asks for the first page again, and finishRefresh is the callback that
        // stops the spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refreshData());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        },recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The parameter named adapter hides this field, so the typed item is read through
                // IdBlacklistActivity.this.
                BlackListResBean.BlackListItemBean itemBean = IdBlacklistActivity.this.adapter.getItem(position);
                long userId = itemBean.getUser_id();
                if (id == R.id.clear_name) {
                    // Sends both the row position and the user id, with the id turned into a
                    // decimal string.
                    mPresenter.removeItem(position,String.valueOf(userId));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Called last, after the layout manager and adapter are attached, so whatever the
        // presenter sends has a list to land in.
        mPresenter.init();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_id_blacklist_layout;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void showByAddMoreList(List<BlackListResBean.BlackListItemBean> data) {
        adapter.addData(data);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String err) {
        // The retry action calls init again, the same entry point used on first load.
        loadingView.showFail(err, v -> {
            mPresenter.init();
        });
    }

    @Override
    public void showInitLoadingView() {
        // Made visible again because hideInitLoadingView sets it to GONE.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void showList(List<BlackListResBean.BlackListItemBean> data) {
        adapter.setNewData(data);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        // Tells the adapter there are no more pages, so scrolling to the end stops calling
        // getMoreData.
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    protected BlackListPresenter initPresenter() {
        return new BlackListPresenterImpl(this, this);
    }
}
