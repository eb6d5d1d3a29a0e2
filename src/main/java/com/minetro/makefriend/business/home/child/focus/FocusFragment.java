/*
 * Shows a pull-to-refresh, paged list of dynamics from followed users, topped by header views
 * built from each follow-page response. initEventAndData wires the views and listeners and then
 * starts the presenter, which calls back into the View methods (showList, showByAddMoreList, the
 * loading and load-more states) to fill the list. Taps on item children are dispatched by view id
 * to media viewers, like toggling, the user home page or a P2P chat. When the user follows nobody,
 * a recommended-user grid header is built, and its adapter and RecyclerView are kept in fields so
 * the swap button can reload them through getRecommendFollows with a page counter.
 */
package com.minetro.makefriend.business.home.child.focus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.FollowPageInfo;
import com.minetro.makefriend.bean.FollowRecommendResult;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.minetro.makefriend.business.home.child.BaseChildFragment;
import com.minetro.makefriend.dict.SubTabTypeEnum;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 关注fragment
 */
public class FocusFragment extends BaseChildFragment<FocusContract.Presenter> implements FocusContract.View {
    /**
     * Main list of dynamics; header views sit above the data rows, so adapter positions and data
     * indexes differ by getHeaderLayoutCount.
     */
    private RecyclerView mRvUserList;
    private YRRefreshLayout mRefreshView;

    /**
     * Holds the dynamics; the position in item-child callbacks indexes getData(), which excludes
     * headers.
     */
    private DynamicListAdapter mUserListAdapter;
    /**
     * Full-screen state view for the first load, switched between loading, failed and empty by the
     * presenter through the View callbacks below.
     */
    private LoadingView mLoadingInit;

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_fragment_home_child_focus;
    }


    /**
     * Listeners and the adapter are set up before mPresenter.init() so that any callback the
     * presenter makes already finds the adapter attached.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLoadingInit = (LoadingView) mContentView.findViewById(R.id.loading_init);
        mRefreshView = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        mRvUserList = (RecyclerView) mContentView.findViewById(R.id.rv_user_list);
        // Pull-to-refresh goes to the presenter, which ends the spinner through finishRefresh.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });
        mUserListAdapter = new DynamicListAdapter(mActivity);
        // Load-more is bound to mRvUserList; the presenter answers with showLoadMoreComplete,
        // showLoadMoreEnd or showLoadMoreFailed.
        mUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvUserList);
        // A single listener serves every clickable child of a row; each branch returns, so at most
        // one action runs per tap.
        mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // detail_type 1 opens the video screen and 2 opens the image viewer at this
                // position; any other type does nothing here.
                if (id == R.id.one_image) {
                    if (mUserListAdapter.getData().get(position).getDetail_type() == 1) {
                        NavigationHelper.toVideoShow(FocusFragment.this.getActivity(), mUserListAdapter.getData().get(position), 0);
                    } else if (mUserListAdapter.getData().get(position).getDetail_type() == 2) {
                        NavigationHelper.toDynamicImageShow(FocusFragment.this.getActivity(), position, 0, mUserListAdapter.getData().get(position).getDynamic_id());
                    }
                    return;
                }
                // Same split as the media tap, but passes 1 as the last argument, opens images
                // from index 0, and routes any other detail type through the Router with the int 3
                // and the dynamic id.
                if (id == R.id.iv_btn_pop) {
                    GetUserDynamicDataRespBean.UserDynamicData item = mUserListAdapter.getData().get(position);
                    if (item.getDetail_type() == 1) {
                        NavigationHelper.toVideoShow(FocusFragment.this.getActivity(), item, 1);
                    } else if (item.getDetail_type() == 2) {
                        NavigationHelper.toDynamicImageShow(FocusFragment.this.getActivity(), 0, 1, mUserListAdapter.getData().get(position).getDynamic_id());
                    } else {
                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                        routeBuilder.withInt(StringHelper.decode(""), 3);
                        routeBuilder.withInt(StringHelper.decode(""), item.getDynamic_id());
                        routeBuilder.navigate(mActivity);
                    }
                    return;
                }
                // Like toggle: the item is changed locally before the server call, so the row
                // updates at once whatever the request returns.
                if (id == R.id.follow_bt) {
                    GetUserDynamicDataRespBean.UserDynamicData item = mUserListAdapter.getData().get(position);
                    // Liking one's own dynamic is refused with a toast; ids are compared as
                    // strings, so the int user id is prefixed with "".
                    if (UserInfoManager.getInstance(getContext()).getUserId().equals("" + item.getUser_id())) {
                        FocusFragment.this.toastMessage(String.format(StringHelper.decode("")));
                        return;
                    }
                    // -1 marks an unparsable count; the sign-based checks below then leave the
                    // stored count untouched.
                    int praise_num = -1;
                    try {
                        praise_num = Integer.parseInt(item.getPraise_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // is_praise 1 means already liked and flips to 2; anything else flips to 1.
                    // Example: count "5" with is_praise 1 becomes is_praise 2 and count 4, and
                    // cancelPraise is sent.
                    if (item.getIs_praise() == 1) {
                        item.setIs_praise(2);
                        if (praise_num != -1) {
                            praise_num -= 1;
                        }
                        cancelPraise(item.getDynamic_id());
                    } else {
                        item.setIs_praise(1);
                        if (praise_num != -1) {
                            praise_num += 1;
                        }
                        praise(item.getDynamic_id());
                    }
                    // Only non-negative counts are written back, so a liked count of "0"
                    // decremented to -1 is not stored.
                    if (praise_num >= 0) {
                        item.setPraise_num(String.valueOf(praise_num));
                    }
                    // Adds the header count to turn the data index into an adapter position; the
                    // payload lets the adapter rebind the row partially.
                    mUserListAdapter.notifyItemChanged(position + mUserListAdapter.getHeaderLayoutCount(), StringHelper.decode(""));
                    return;
                }
                if (id == R.id.ig_dynamic_avatar) {
                    // The user id is converted to a string for the user home page.
                    NavigationHelper.toUserCenterHome(FocusFragment.this.getContext(), "" + mUserListAdapter.getData().get(position).getUser_id());
                    return;
                }
                if (id == R.id.iv_say_hi) {
                    // is_show_tip returning true blocks the chat; it has already shown the reason
                    // as a toast.
                    if (!is_show_tip(mUserListAdapter.getData().get(position), StringHelper.decode(""))) {
                        NavigationHelper.startP2PSession(getContext(), mUserListAdapter.getData().get(position).getYunxin_accid());
                    }
                    return;
                }
            }
        });
        mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvUserList.setAdapter(mUserListAdapter);

        mPresenter.init();
    }

    /**
     * Returns true and toasts when the item is null, belongs to the current user, or the current
     * user isGoddess2; the second argument is formatted into the latter two messages.
     */
    private boolean is_show_tip(GetUserDynamicDataRespBean.UserDynamicData userDynamicData, String decode) {
        if (userDynamicData == null) {
            toastMessage(StringHelper.decode(""));
            return true;
        } else if (UserInfoManager.getInstance(getContext()).getUserId().equals("" + userDynamicData.getUser_id())) {
            toastMessage(String.format(StringHelper.decode(""), decode));
            return true;
        } else if (UserInfoManager.getInstance(getContext()).isGoddess2()) {
            toastMessage(String.format(StringHelper.decode(""), decode));
            return true;
        }
        return false;
    }

    @Override
    public void showInitLoadingView() {
        // Made visible before the animation starts, because hideInitLoadingView sets it to GONE.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    public void showInitFailedView(String errorMsg) {
        // The retry button re-runs mPresenter.init(), repeating the whole first load.
        mLoadingInit.showFail(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.showEmpty();
    }

    @Override
    public void showByAddMoreList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> userDynamicData) {
        // Appends the next page after the current rows; the load-more state is set separately by
        // the presenter.
        mUserListAdapter.addData(userDynamicData);
    }


    @Override
    public void showList(FollowPageInfo followPageInfo) {
        // Headers are removed first so that each refresh rebuilds them instead of stacking new
        // ones on the old.
        mUserListAdapter.removeAllHeaderView();
        mUserListAdapter.setNewData(followPageInfo.getDynamic_list());
        final List<LiveInfoBean> follow_lists = followPageInfo.getFollow_lists();
        //添加第一个头部数据 和 我的关注列表
        if (follow_lists == null || follow_lists.isEmpty()) {
            // No follows: the headers are the empty-focus notice, then the recommendation grid if
            // there are recommendations, then the dynamics title; addHeaderView order is display
            // order.
            View headerEmptyFocus = LayoutInflater.from(mActivity).inflate(R.layout.makefriend_header_empty_focus, null);
            mUserListAdapter.addHeaderView(headerEmptyFocus);
            final List<LiveInfoBean> recommand_list = followPageInfo.getRecommand_list();
            if (recommand_list != null && !recommand_list.isEmpty()) {
                View headerRecommendAnchor = LayoutInflater.from(mActivity).inflate(R.layout.makefriend_header_recommend_anchor, null);
                // Kept in a field together with recommendAdapter, so the swap button can later
                // refill the same grid.
                rcv_recommend = headerRecommendAnchor.findViewById(R.id.rcv_recommend);
                View tv_exchange = headerRecommendAnchor.findViewById(R.id.tv_exchange);
                tv_exchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Swap asks for the next page of recommendations and replaces the grid
                        // contents.
                        getRecommendFollows();
                    }
                });
                View iv_follow = headerRecommendAnchor.findViewById(R.id.iv_follow);
                // The follow-all button is hidden for isGoddess2 users.
                if (UserInfoManager.getInstance(mActivity).isGoddess2()) {
                    iv_follow.setVisibility(View.GONE);
                } else {
                    iv_follow.setVisibility(View.VISIBLE);
                    iv_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 一键关注推荐的主播
                            try {
                                // Every recommended user id must parse as an int; one bad id makes
                                // the catch cancel the whole follow and show a toast.
                                int[] ids = new int[recommand_list.size()];
                                for (int i = 0; i < recommand_list.size(); ++i) {
                                    ids[i] = Integer.parseInt(recommand_list.get(i).getUser_id());
                                }
                                postFollow(ids);
                            } catch (Exception e) {
                                e.printStackTrace();
                                toastMessage(StringHelper.decode(""));
                                hideLoadingView();
                            }

                        }
                    });
                }
                //设置recycleview
                rcv_recommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
                // Stored in the field checked by getRecommendFollows; it stays null until this
                // header has been built.
                recommendAdapter = new RecommendAdapter();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LiveInfoBean item = (LiveInfoBean) adapter.getData().get(position);
                        // Online status 4 opens a route with the record id and CLEAR_TOP; any
                        // other status opens the user's home page.
                        if (item.getOnline_status() == 4) {
                            RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                            routeBuilder.withString(StringHelper.decode(""), String.valueOf(item.getRecord_id()));
                            routeBuilder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            routeBuilder.navigate(mActivity);
                        } else {
                            NavigationHelper.toUserCenterHome(mActivity, item.getUser_id());
                        }
                    }
                });
                recommendAdapter.setNewData(recommand_list);
                rcv_recommend.setAdapter(recommendAdapter);
                mUserListAdapter.addHeaderView(headerRecommendAnchor);
            } //数据不为空添加头部数据结束
            // The dynamics title header comes last, directly above the rows.
            View headerRecommendDynamic = LayoutInflater.from(mActivity).inflate(R.layout.makefriend_header_recommend_dynamic, null);
            mUserListAdapter.addHeaderView(headerRecommendDynamic);
        } else {
            // Has follows: a horizontal strip of followed users is the first header.
            View header = LayoutInflater.from(mActivity).inflate(R.layout.makefriend_header_attentions, null);
            RecyclerView rcv_attentions = header.findViewById(R.id.rcv_attentions);
            rcv_attentions.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            BaseQuickAdapter<LiveInfoBean, BaseViewHolder> attentionsAdapter = new AttentionsAdapter();
            rcv_attentions.setAdapter(attentionsAdapter);

            attentionsAdapter.setNewData(follow_lists);

            View headerRecommendDynamic = LayoutInflater.from(mActivity).inflate(R.layout.makefriend_header_recommend_dynamic, null);
            TextView tv_title = headerRecommendDynamic.findViewById(R.id.tv_title);
            // The close button of the dynamics title is hidden in this branch.
            headerRecommendDynamic.findViewById(R.id.tv_close).setVisibility(View.GONE);
            mUserListAdapter.addHeaderView(header);
            mUserListAdapter.addHeaderView(headerRecommendDynamic);
            // For isGoddess2 users both header titles get other text, and an empty-item view is
            // added as a third header.
            if (UserInfoManager.getInstance(mActivity).isGoddess2()) {
                TextView tv_title1 = header.findViewById(R.id.tv_title);
                tv_title.setText(StringHelper.decode(""));
                tv_title1.setText(StringHelper.decode(""));
                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.makefriend_layout_empty_item, null);
                mUserListAdapter.addHeaderView(emptyView);
            } else {
                tv_title.setText(StringHelper.decode(""));
            }
        }
        // The dynamics are set again once the headers are in place, but only when the list has
        // items.
        List<GetUserDynamicDataRespBean.UserDynamicData> dynamic_list = followPageInfo.getDynamic_list();
        if (dynamic_list != null && !dynamic_list.isEmpty()) {
            mUserListAdapter.setNewData(dynamic_list);
        }
    }

    /**
     * page is incremented before the request, so with its initial value of 1 the first swap asks
     * for page 2, and the counter also advances when the request fails. Work runs on the io
     * scheduler and results arrive on the main thread.
     */
    public void getRecommendFollows() {
        showLoadingView();
        page++;
        MakeFriendApi.getRecommendFollows(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean<FollowRecommendResult>>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        hideLoadingView();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean<FollowRecommendResult> followRecommendResultBaseNewRespBean) {
                        hideLoadingView();
                        // Only code 200 with non-null data replaces the grid; if recommendAdapter
                        // is null the reply is ignored, and other codes show the server message.
                        if (followRecommendResultBaseNewRespBean.getCode() == 200) {
                            if (recommendAdapter != null) {
                                FollowRecommendResult data = followRecommendResultBaseNewRespBean.getData();
                                if (data != null) {
                                    List<LiveInfoBean> lists = data.getLists();
                                    recommendAdapter.setNewData(lists);
                                }
                            }
                        } else {
                            FocusFragment.this.toastMessage(followRecommendResultBaseNewRespBean.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Follows all the given ids in one request; codes 200 and 400 both trigger a full refresh
     * through the presenter, and other codes show the server message.
     */
    public void postFollow(int[] ids) {
        showLoadingView();
        MakeFriendApi.postFollow(ids).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                hideLoadingView();
                e.printStackTrace();
            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                hideLoadingView();
                // A null response only clears the loading view, with no refresh or toast.
                if (baseRespBean != null) {
                    if (baseRespBean.getCode() == 200 || baseRespBean.getCode() == 400) {
                        mPresenter.refreshData();
                    } else {
                        FocusFragment.this.toastMessage(baseRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the like without touching the row, since the caller has already updated it; success
     * shows the server message and an error is only logged, so the local state is kept either way.
     */
    public void praise(int dynamic_id) {
        MakeFriendApi.praiseDynamic(dynamic_id).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                FocusFragment.this.toastMessage(baseRespBean.getMessage());
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Counterpart of praise, run on the io scheduler with results on the main thread; the local
     * count is not restored on error.
     */
    public void cancelPraise(int dynamic_id) {
        MakeFriendApi.cancelPraiseDynamic(dynamic_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean baseRespBean) {
                        FocusFragment.this.toastMessage(baseRespBean.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter to stop the pull-to-refresh spinner after a refresh.
        mRefreshView.finishRefresh();
    }

    @Override
    public void showLoadMoreEnd() {
        // Tells the adapter that no more pages exist, so the load-more footer stops firing.
        mUserListAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        // Puts the footer into its failed state, from which the user can ask again.
        mUserListAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreComplete() {
        // Marks the current page as loaded so the next scroll to the end can request more.
        mUserListAdapter.loadMoreComplete();
    }

    /**
     * Both video hooks are empty here; the fragment itself controls no player.
     */
    @Override
    public void resumeVideoPlayer() {

    }

    @Override
    public void pauseVideoPlayer() {

    }

    @Override
    public String getTitle() {
        // Tab title comes from the FOCUS sub-tab entry.
        return SubTabTypeEnum.FOCUS.getName();
    }

    @Override
    protected FocusContract.Presenter initPresenter() {
        // The presenter receives the activity and this fragment as its view.
        return new FocusPresenter(mActivity, this);
    }

    /**
     * Set only by showList in the no-follows branch with recommendations; getRecommendFollows
     * checks it for null before use.
     */
    private RecommendAdapter recommendAdapter;
    private RecyclerView rcv_recommend;
    /**
     * Recommendation page counter starting at 1; showList does not reset it, so swaps continue
     * across refreshes.
     */
    private int page = 1;
}
