/*
 * Shows a two-column grid of live items and banners, driven by a presenter that reports back
 * through the RecommendView methods. initEventAndData must run first: it finds the views, builds
 * the adapter around the presenter, wires pull-to-refresh and load-more to refreshData and
 * getMoreData, and starts the first load with init. showRecommendList flattens a response into
 * rows and showByAddMoreList appends later pages. Scroll events feed a visibility calculator that
 * picks the active video item, and the player kept statically on RecommendAdapter2 is released in
 * onDestroy.
 */
package com.renmerio.livemodule.recommend.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmerio.livemodule.LiveListPrefs;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;
import com.renmerio.livemodule.recommend.mvp.RecommendAdapter2;
import com.renmerio.livemodule.recommend.mvp.RecommendPresenter2;
import com.renmerio.livemodule.recommend.mvp.RecommendPresenterImpl;
import com.renmerio.livemodule.recommend.mvp.RecommendView;
import com.renmerio.livemodule.widget.GuideDialog;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendFragment extends YRBaseFragment<RecommendPresenter2> implements RecommendView {
    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    RecommendAdapter2 adapter;
    private GridLayoutManager layoutManager;
    /**
     * Decides which visible item is active from scroll events passed in by the scroll listener
     * below.
     */
    private com.waynell.videolist.visibility.calculator.ListItemsVisibilityCalculator videoListHelper;
    /**
     * The last state from onScrollStateChanged, replayed to the calculator on every onScrolled
     * call.
     */
    private int scrollState;
    private GuideDialog recommendDialog;

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livemodule_fragment_live_child_recommend;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_recommend);

        // The cast holds only because initPresenter builds a RecommendPresenterImpl, and changing
        // that return type would make this line throw ClassCastException.
        adapter = new RecommendAdapter2((RecommendPresenterImpl) mPresenter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });
        // Starts the initial load, and the failure view's retry button calls this same method
        // again.
        mPresenter.init();
        layoutManager = new GridLayoutManager(mActivity,2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        },recyclerView);

        // banner rows and the last row take the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans, returning 2 gives a position a row of its own. For example, a
                // position whose view type is 2 fills the row, while two ordinary positions return
                // 1 each and sit side by side.
                if (adapter.getItemViewType(position) == 2||
                        position == adapter.listItemSize() - 1
                        ) {
                    return 2;
                }
                return 1;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only view type 1 opens a page. The qualified LiveRecommendFragment.this.adapter
                // is needed because the listener's parameter is also named adapter. The tapped
                // item's record id is passed as a string extra, and CLEAR_TOP removes activities
                // above an existing instance of the target.
                if (LiveRecommendFragment.this.adapter.getItemViewType(position)==1){
                    RouteBuilder builder = Router.getInstance()
                            .match(StringHelper.decode(""));
                    builder.withString(StringHelper.decode(""), String.valueOf(
                            LiveRecommendFragment.this.adapter.getItem(position).getRecord_id()));
                    builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    builder.navigate(LiveRecommendFragment.this.mActivity);

                }
            }
        });
        videoListHelper = new com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator(adapter,
                new com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter(layoutManager, recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Saved so that onScrolled can pass the current state to the calculator.
                scrollState = newState;
                // Once scrolling settles, the calculator picks the active item only when there is
                // data, and the static videoStarted flag is cleared each time.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !adapter.getData().isEmpty()) {
                    videoListHelper.onScrollStateIdle();
                    RecommendAdapter2.videoStarted=false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                videoListHelper.onScrolled(scrollState);
            }
        });
    }

    @Override
    public void showByAddMoreList(ArrayList<GetRecommendListRespBean.LiveInfoBean> moreList) {
        // Appends a page after the existing rows without rebuilding the banner row.
        adapter.addData(moreList);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String msg) {
        // The retry restarts the whole initial load rather than only the failed request.
        loadingView.showFail(msg, new View.OnClickListener() {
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
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();

    }

    @Override
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();

    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is a static field shared beyond this fragment, so it is released and nulled
        // here so that later code finds no released player left behind.
        if (RecommendAdapter2.videoPlayer != null) {
            RecommendAdapter2.videoPlayer.release();
            RecommendAdapter2.videoPlayer = null;
        }
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected RecommendPresenter2 initPresenter() {
        // Must stay a RecommendPresenterImpl because initEventAndData casts mPresenter to that
        // type.
        return new RecommendPresenterImpl(mActivity,this);
    }

    @Override
    public void showRecommendList(GetRecommendListRespBean bean) {
        // A null response leaves the current rows untouched.
        if (bean==null){
            return;
        }
        // Copies the recommended list so that adding the banner and list rows does not change the
        // bean's own list.
        ArrayList<GetRecommendListRespBean.LiveInfoBean> items = bean.getRecommend() == null ? new ArrayList<GetRecommendListRespBean.LiveInfoBean>() : new ArrayList<>(bean.getRecommend());
        List<GetRecommendListRespBean.BannerBean> banner = bean.getBanner();
        // All banners are packed into one synthetic LiveInfoBean placed after the recommended
        // items. For example, 3 recommended items, 2 banners and 4 list items give 8 rows with the
        // banner row at index 3, and without banners the same data gives 7 rows.
        if (banner!=null&&banner.size()>0){
            GetRecommendListRespBean.LiveInfoBean item = new GetRecommendListRespBean.LiveInfoBean();
            item.setBanner(banner);
            items.add(item);
        }
        if (bean.getList() != null) items.addAll(bean.getList());

        // Replaces every previous row, so a refresh drops the pages added by load-more.
        adapter.setNewData(items);
        // The guide needs at least one recommended item because its tap opens the first one, and
        // it is skipped once LiveListPrefs records it as shown.
        if(bean.getRecommend() != null && bean.getRecommend().size() > 0 &&!LiveListPrefs.isGuideShown(mActivity)){
            recommendDialog = new GuideDialog(mActivity);
            recommendDialog.setOnGuideClickListener(new GuideDialog.OnGuideClickListener() {
                @Override
                public void onGuideClick() {
                    RouteBuilder builder = Router.getInstance()
                            .match(StringHelper.decode(""));
                    builder.withString(StringHelper.decode(""), String.valueOf(
                           bean.getRecommend().get(0).getRecord_id()));
                    builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    builder.navigate(LiveRecommendFragment.this.mActivity);
                }
            });
            recommendDialog.show();
            // Marked as shown right after show(), so closing the dialog without tapping still
            // keeps it from appearing again.
            LiveListPrefs.setGuideShown(mActivity,true);
        }
    }
}
