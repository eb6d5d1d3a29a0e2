/*
 * Shows the signed-in user's follow list, and falls back to a four-column grid of recommended
 * users when that list is empty. Each time the activity starts, getData requests page 1 from the
 * user-item endpoint. It then either fills the follow list from user_lists or passes
 * recommend_lists to showRecommendList, and any failure shows a retry that calls getData again.
 * One page counter is shared by all requests: scrolling to the end advances it and appends the
 * next page, while the exchange button advances it and replaces the grid with that page's
 * recommendations. The follow button sends every shown recommended id in one request, and after a
 * success onStart reloads everything from page 1.
 */
package com.miroza.userinfo.business.child.checkfriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.TopBarView;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetUserItemDataResp;
import com.miroza.userinfo.bean.LiveInfoBean;
import com.miroza.userinfo.bean.UserItemData;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * 我的关注页
 */
public class AttentionListActivity extends YRBaseActivity {

    /**
     * Shared page counter for every request in this screen. getData resets it to 1, while
     * load-more and the exchange button each add 1, and a failed load-more subtracts the step
     * again.
     */
    private int page = 1;
    private RecyclerView recommendRecycler;
    private RelativeLayout recommendLayout;
    /**
     * Recommended users currently in the grid; the follow button reads their user ids from here.
     */
    private List<LiveInfoBean> recommendList;
    /**
     * Follow list from the last page-1 load; item clicks are ignored while it is null or empty.
     */
    private List<UserItemData> recommendList2;
    /**
     * Only created inside showRecommendList, which replaces it with a new adapter each time it
     * runs.
     */
    private LiveFriendAdapter recommendAdapter;
    private LoadingView loadingView;
    private AllFollowAdapter attentionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_attentions;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        loadingView = findViewById(R.id.loading_init);
        RecyclerView rcv = findViewById(R.id.rcv_items);

        recommendLayout = findViewById(R.id.rl_recommend);
        recommendRecycler =  findViewById(R.id.rcv_recommend);


        View view = findViewById(R.id.iv_follow);
        TopBarView topBarView = findViewById(R.id.topBarView);
        // When isGoddess2 returns true the follow button is hidden; otherwise a click follows all
        // recommended users at once.
        if(UserInfoManager.getInstance(this).isGoddess2()){
            view.setVisibility(View.GONE);
        }else {
            findViewById(R.id.iv_follow).setOnClickListener(v -> {
                try {
                    if (isEmptyList(recommendList)) {
                        return;
                    }
                    // Ids keep list order; for example, user ids "12", "7" and "30" become {12, 7,
                    // 30}. A non-numeric id makes Integer.parseInt throw, and the catch below then
                    // toasts and hides the loading view.
                    int[] ids = new int[recommendList.size()];
                    for (int i = 0; i < recommendList.size(); i++) {
                        ids[i] = Integer.parseInt(recommendList.get(i).getUser_id());
                    }
                    followUsers(ids);

                } catch (Exception e) {
                    e.printStackTrace();
                    toastMessage(StringHelper.decode(""));
                    hideLoadingView();
                }
            });
        }


        // Only the image menu has an action: it opens a route with an int extra of 1.
        topBarView.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickImageMenu() {
                RouteBuilder myBuilder = Router.getInstance().match(StringHelper.decode(""));
                myBuilder.withInt(StringHelper.decode(""), 1);
                myBuilder.navigate(mContext);
            }

            @Override
            public void onClickTextMenu() {

            }
        });

        // Advances the shared page and reloads recommendations from that page, so a later
        // load-more also continues from the advanced value.
        findViewById(R.id.tv_exchange).setOnClickListener(v -> {
            page++;
            loadRecommendList();
        });


        attentionAdapter = new AllFollowAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard checks recommendList2 rather than the adapter, so clicks do nothing
                // after a page-1 load that returned no followed users.
                if (isEmptyList(recommendList2)) {
                    return;
                }
                UserItemData userItemData = attentionAdapter.getItem(position);
                // status 4 is routed by record id, others open by user id
                if (userItemData.getOnline_status() == 4) {
                    RouteBuilder myBuilder = Router.getInstance().match(StringHelper.decode(""));
                    myBuilder.withString(StringHelper.decode(""), String.valueOf(userItemData.getRecord_id()));
                    myBuilder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myBuilder.navigate(mContext);
                } else {
                    NavigationHelper2.openRouterPath(mContext, userItemData.getUser_id() +"");
                }

            }
        });
        rcv.setAdapter(attentionAdapter);
        // Fires when the list is scrolled to its end; page moves forward before the request so the
        // next page is fetched.
        attentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadMoreAttention();
            }
        }, rcv);
    }

    private void loadMoreAttention() {
        UserInfoApi.getUserItemPage(page).subscribe(new Observer<BaseNewRespBean<GetUserItemDataResp>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseNewRespBean<GetUserItemDataResp> getUserItemDataRespBaseNewRespBean) {
                if (getUserItemDataRespBaseNewRespBean.getCode() == 200) {
                    GetUserItemDataResp data = getUserItemDataRespBaseNewRespBean.getData();
                    // Missing or empty user_lists ends paging so the adapter stops asking. A
                    // non-200 code or an error rolls page back: if page 3 fails, page returns to 2
                    // and the next trigger requests 3 again.
                    if (data != null && !isEmptyList(data.getUser_lists())) {
                        List<UserItemData> user_lists = data.getUser_lists();
                        attentionAdapter.addData( user_lists);
                        attentionAdapter.loadMoreComplete();
                    } else {
                        attentionAdapter.loadMoreEnd();
                    }
                }else {
                    page--;
                    attentionAdapter.loadMoreFail();
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {
                page--;
                attentionAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; every request goes directly through UserInfoApi.
        return null;
    }

    /**
     * Uses only recommend_lists from the current page, replacing the grid's data.
     */
    private void loadRecommendList() {
        UserInfoApi.getUserItemPage(page).subscribe(new Observer<BaseNewRespBean<GetUserItemDataResp>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseNewRespBean<GetUserItemDataResp> resp) {
                if (resp.getCode() == 200) {
                    GetUserItemDataResp respData = resp.getData();
                    if (respData != null) {
                        recommendList = respData.getRecommend_lists();
                        recommendAdapter.setNewData(recommendList);
                    }
                } else {
                    toastMessage(resp.getMessage());
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the activity, and is also called after a follow succeeds, so the
        // list is always rebuilt from page 1.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        getData();
    }

    private void getData() {
        // Resetting here makes load-more continue from page 2 after any reload.
        page = 1;
        UserInfoApi.getUserItemPage(page).subscribe(new Observer<BaseNewRespBean<GetUserItemDataResp>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseNewRespBean<GetUserItemDataResp> liveInfoBeanBaseRespBean) {
                hideLoadingView();
                if (liveInfoBeanBaseRespBean.getCode() == 200) {
                    GetUserItemDataResp respData = liveInfoBeanBaseRespBean.getData();
                    if (respData != null) {
                        recommendList2 = respData.getUser_lists();
                        // An empty follow list switches to recommendations; otherwise the
                        // recommendation panel is hidden and the adapter's data is replaced.
                        if (isEmptyList(recommendList2)) {
                            showRecommendList(respData.getRecommend_lists());
                        } else {
                            loadingView.setVisibility(View.GONE);
                            recommendLayout.setVisibility(View.GONE);
                            attentionAdapter.setNewData(recommendList2);
                        }
                    } else {
                        // Missing data and a non-200 code both show the failure state with a retry
                        // that repeats the page-1 load.
                        loadingView.showDataFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } else {
                    loadingView.showDataFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                hideLoadingView();
                loadingView.showDataFail(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each non-empty call lays out a 4-column grid and attaches a new adapter. An empty or null
     * list shows the failure state instead, with a retry that calls getData.
     */
    public void showRecommendList(List<LiveInfoBean> recommendList) {
        if (!isEmptyList(recommendList)) {
            this.recommendList = recommendList;
            loadingView.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.VISIBLE);
            recommendRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            recommendAdapter = new LiveFriendAdapter();
            recommendRecycler.setAdapter(recommendAdapter);
            recommendAdapter.setNewData(this.recommendList);
        } else {
            loadingView.showDataFail(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }

    //提交关注
    public void followUsers(int[] ids) {
        // The loading view stays up until a response or an error arrives.
        showLoadingView();
        UserInfoApi.postFollow2(ids).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean refreshResult) {
                hideLoadingView();
                // Codes 200 and 400 both restart through onStart, reloading page 1; any other code
                // only shows the server's message.
                if (refreshResult.getCode() == 200 || refreshResult.getCode() == 400) {
                    onStart();
                } else {
                    toastMessage(refreshResult.getMessage());
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // On error the loading view is hidden and the trace printed; nothing is retried.
                hideLoadingView();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
