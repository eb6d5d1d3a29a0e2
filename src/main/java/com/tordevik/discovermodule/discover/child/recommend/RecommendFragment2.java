/*
 * Shows recommended videos in a two-column staggered grid with pull-to-refresh and paged
 * load-more, and acts as the view for the presenter it creates in initPresenter. Refresh and
 * load-more gestures call the presenter, which calls back the show and finish methods below to
 * replace or append adapter data and switch the loading view. onResume calls init every time, so
 * the list reloads from page one whenever the fragment resumes. Tapping an item opens a video list
 * route, and tapping a child view toggles the like state locally before sending a request.
 */
package com.tordevik.discovermodule.discover.child.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.adapter.RecommendVideoAdapter;
import com.tordevik.discovermodule.api.DynamicApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.RecommendVideo;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class RecommendFragment2 extends YRBaseFragment<RecommendPresenter2> implements RecommendView {

    private LoadingView loadingView;

    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private RecommendVideoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_base_refresh_fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_video_list);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        // Two columns of varying height, scrolling vertically; it is attached to the RecyclerView
        // together with the adapter at the end of setup.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        adapter = new RecommendVideoAdapter(mActivity, recyclerView);
        // Called when the list scrolls near its end; the presenter answers through
        // showByAddMoreList, showLoadMoreEnd or showLoadMoreFailed, which reset the adapter's
        // load-more footer.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole adapter list, the presenter's current page and the tapped
                // position, so the opened screen can start at that video and continue paging after
                // the pages already loaded.
                DiscoverRouter.openRouteVideoList(getContext(), (ArrayList<RecommendVideo>)RecommendFragment2.this.adapter.getData(),
                        mPresenter.getCurrentPage(), position);
            }
        });

        //点赞或取消点赞
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendVideo bean = (RecommendVideo)adapter.getItem(position);
                // The video's numeric user id is turned into a string to compare with the
                // logged-in user id; on a match, a toast is shown and the like state is left
                // unchanged.
                if(UserInfoManager.getInstance(getActivity()).getUserId().equals("" + bean.getUser_id())){
                    ToastUtils.showToast(getActivity(), StringHelper.decode(""));
                    return;
                }
                // -1 marks a count that could not be parsed; the count is then neither changed nor
                // written back, but the like flag still flips.
                int praiseCount = -1;
                try{
                    praiseCount = Integer.parseInt(bean.getPraise_num());
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                // An is_praise of 1 means liked and is switched to 2; any other value counts as
                // not liked and becomes 1. For example, a liked video with praise_num "12" becomes
                // 2 and "11", and cancelPraise is sent.
                if(bean.getIs_praise() == 1){
                    bean.setIs_praise(2);
                    if(praiseCount != -1)
                        praiseCount--;
                    cancelPraise(bean.getVideo_id());
                }
                else{
                    bean.setIs_praise(1);
                    if(praiseCount != -1)
                        praiseCount++;
                    praise(bean.getVideo_id());
                }
                // Also keeps a zero count from dropping below zero: unliking with praise_num "0"
                // gives -1, which is not written back.
                if(praiseCount >= 0){
                    bean.setPraise_num(String.valueOf(praiseCount));
                }
                // Redraws only this item, passing a payload so the adapter can update part of the
                // row instead of rebinding it.
                RecommendFragment2.this.adapter.notifyItemChanged(position, StringHelper.decode(""));
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the request for the given video id; none of the callbacks act on the response, so the
     * local change made by the click handler stays as it is.
     */
    private void cancelPraise(int videoId) {
        DynamicApi.followUser(videoId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onNext(@NotNull BaseRespBean s) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }
        });
    }


    /**
     * Sends the request for the given video id with empty callbacks, just as cancelPraise does;
     * the item was already marked liked before this call.
     */
    private void praise(int videoId) {
        DynamicApi.reportDynamic(videoId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onNext(@NotNull BaseRespBean s) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }
        });
    }

    @Override
    protected RecommendPresenter2 initPresenter() {
        return new RecommendPresenterImpl(mActivity, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which resets the presenter to page 1 and shows the initial loading
        // view again.
        mPresenter.init();
    }


    @Override
    public void onVideoRefresh(boolean show) {
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showInitFailedView(String message) {
        // The failure view's retry action repeats the full init, which starts again from page 1.
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showList(ArrayList<RecommendVideo> videoList) {
        // Replaces all adapter data, used by both init and refresh.
        adapter.setNewData(videoList);
    }

    @Override
    public void showByAddMoreList(ArrayList<RecommendVideo> videoList) {
        // Appends a page after the items already shown.
        adapter.addData(videoList);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    /**
     * 刷新视频状态
     */
    @Override
    public void updateBuyState(int position) {
        // The position comes from a purchase event, so it is checked against the list size first;
        // pay_status is set to 1 and the whole list is redrawn.
        if (adapter != null && adapter.getData().size() > position) {
            ((RecommendVideo) adapter.getData().get(position)).setPay_status(1);
            adapter.notifyDataSetChanged();
        }
    }
}
