/*
 * Screen that shows the paged movie list. On setup it finds its views, wires the adapter, divider,
 * row click and pull-to-refresh, and then asks the presenter to load the first page. The presenter
 * then drives the screen through the view callbacks: the loading overlay for first load, empty and
 * failure, the list itself, and the adapter's load-more footer. Tapping a row opens the detail
 * screen for that movie id. The load-more listener is attached only once a first page arrives
 * through showList.
 */
package com.ixrerel.privatemodule.business.child.video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.VideoListResp;
import com.ixrerel.privatemodule.business.activity.VideoDetailActivity;
import com.ixrerel.privatemodule.utils.ListDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.List;

public class MovieVipFragment extends YRBaseFragment<MovieVipContract.Presenter> implements MovieVipContract.View {

    private LoadingView mLoadingInit;
    private RecyclerView mRcyContent;
    private YRRefreshLayout mRefreshView;
    private MovieItemAdapter mAdapter;

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void showDataEmpty() {
        // The overlay must be made visible first because hideInitLoadingView sets it to GONE.
        mLoadingInit.setVisibility(android.view.View.VISIBLE);
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitLoadingView() {
        mLoadingInit.setVisibility(android.view.View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(android.view.View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    public void showInitFailed(String error) {
        mLoadingInit.setVisibility(android.view.View.VISIBLE);
        // The retry click reruns the presenter's init, which resets paging to page 1 and shows the
        // loading view again.
        mLoadingInit.showFail(error, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.private_fg_privacy_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Views are looked up from getView(), so this relies on the fragment's view already
        // existing when the base class calls it.
        mLoadingInit = (LoadingView) getView().findViewById(R.id.loading_init);
        mRefreshView = (YRRefreshLayout) getView().findViewById(R.id.refresh_view);
        mRcyContent = (RecyclerView) getView().findViewById(R.id.rcy_content);
        mAdapter = new MovieItemAdapter(mActivity);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The position from the click is used to fetch the bound item, whose movie id is
                // handed to the detail screen.
                VideoListResp.MovieListItemData item = mAdapter.getItem(position);
                VideoDetailActivity.actionStart(getContext(),item.getMovie_id());
            }
        });
        final ListDivider dividerItemDecoration = new ListDivider(getContext(), 1);
        // The custom drawable replaces the divider's default look before it is attached to the
        // list.
        Drawable itemDecorationModel = mActivity.getDrawable(R.drawable.private_custom_divider);
        dividerItemDecoration.setDrawable(itemDecorationModel);
        mRcyContent.addItemDecoration(dividerItemDecoration);
        // Vertical, not reversed: the first page's first item sits at the top, where the adapter
        // hides the spacer.
        mRcyContent.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
        mRcyContent.setAdapter(mAdapter);
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        // Called last so the adapter, list and refresh listener already exist when the presenter's
        // callbacks arrive.
        mPresenter.init();
    }

    @Override
    public void showByAddMoreList(List<VideoListResp.MovieListItemData> newsListItems) {
        if (mAdapter != null){
            mAdapter.addData(newsListItems);
        }
    }
    @Override
    protected MovieVipContract.Presenter initPresenter() {
        return new MovieVipPresenter(mActivity, this);
    }

    @Override
    public void showList(List<VideoListResp.MovieListItemData> newsListItems) {
        // Registered here instead of in setup, so scrolling to the end can ask for more only after
        // a first page is shown; it runs on every init or refresh that returns rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        },mRcyContent);
        // Replaces all rows, so positions restart at 0 and the first-row spacer rule applies to
        // the new first item.
        mAdapter.setNewData(newsListItems);
    }

    @Override
    public void showLoadMoreComplete() {
        if (mAdapter != null){
            // Ends the current load-more round so the footer can trigger the next page.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreFailed() {
        // Puts the footer into its failed state, from which the adapter can request the same page
        // again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        if (mAdapter != null){
            // Stops further load-more requests because the server returned no more items.
            mAdapter.loadMoreEnd();
        }
    }
}
