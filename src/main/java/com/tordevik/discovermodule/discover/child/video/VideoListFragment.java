/*
 * Shows recommended videos in a two-column staggered grid with a pull-to-refresh header, a loading
 * view for the first load and load-more at the bottom. It acts as the VideoListView that
 * RecommendPresenter2 drives. initEventAndData finds the views, wires refresh, load-more and
 * clicks to presenter calls, attaches the adapter, and only then calls mPresenter.init. The view
 * methods turn presenter callbacks into calls on the loading view, the refresh layout or the
 * adapter. Tapping a card's lock icon asks for confirmation before deleteVideo, and tapping a card
 * opens the video list route.
 */
package com.tordevik.discovermodule.discover.child.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.adapter.MyVideoAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelvora.usermanager.model.RecommendVideo;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends YRBaseFragment<VideoListPresenter> implements VideoListView {
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RecyclerView recyclerView;

    /**
     * Holds the shown videos. setNewData replaces them and addData appends, and its positions are
     * what removeItem and the click handlers use.
     */
    private MyVideoAdapter adapter;
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_base_refresh_fragment;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The views are looked up from mContentView here, so this has to run before the presenter
        // calls any view method.
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_video_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        adapter = new MyVideoAdapter(mActivity, recyclerView);
        // Load-more is bound to recyclerView and asks the presenter for the next page; the
        // presenter answers with showLoadMoreComplete, showLoadMoreEnd or showLoadMoreFailed.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The item is read through the fragment's adapter field and captured for the
                // dialog's positive button.
                RecommendVideo data =(RecommendVideo) VideoListFragment.this.adapter.getItem(position);

                // Only the lock icon reacts; other child clicks do nothing.
                if(id == R.id.small_videoitem_lock){
                    CommonAlertDialog.AlertDialogBuilder alertDialogBuilder = new CommonAlertDialog.AlertDialogBuilder(getContext());
                    alertDialogBuilder.setMessage(StringHelper.decode(""));
                    alertDialogBuilder.setGravity(Gravity.CENTER);
                    alertDialogBuilder.setPositiveText(StringHelper.decode(""));
                    alertDialogBuilder.setNegativeText(StringHelper.decode(""));
                    alertDialogBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPosClick() {
                           // Confirming passes the captured video id and the position from the
                           // original click to deleteVideo, which removes that row once a response
                           // arrives.
                           mPresenter.deleteVideo(data.getVideo_id(),position);
                        }

                        @Override
                        public void onNegClick() {

                        }
                    });
                    alertDialogBuilder.create()
                            .show();
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole current list and the tapped position go to the route together with
                // -10; the cast requires getData to return an ArrayList.
                List<RecommendVideo> list = adapter.getData();
                DiscoverRouter.openRouteVideoList(getContext(), (ArrayList<RecommendVideo>)
                        list, -10, position);
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
       recyclerView.setAdapter(adapter);
        // init runs last, after the layout manager and adapter are attached, so the first page's
        // showList has an adapter to fill.
        mPresenter.init();
    }

    @Override
    public void showByAddMoreList(List<RecommendVideo> list) {
        adapter.addData(list);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String msg) {
        loadingView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the first load, which also resets the presenter's page to 1.
                mPresenter.init();
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        // Visibility is restored first because hideInitLoadingView sets it to GONE; without this,
        // a later init after a successful load would show loading on a hidden view.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showList(List<RecommendVideo> postInfoList) {
        // Replaces the whole list; both the first load and refresh use it.
        adapter.setNewData(postInfoList);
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
    protected VideoListPresenter initPresenter() {
        // This fragment's presenter is RecommendPresenter2, built with the host activity as its
        // context.
        return new RecommendPresenter2(mActivity, this);
    }

    @Override
    public void removeItem(int postion) {
        // postion is an adapter position, as received by the child-click handler.
        adapter.remove(postion);
    }
}
