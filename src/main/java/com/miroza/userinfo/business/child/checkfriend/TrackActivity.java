/*
 * Shows a paged list of UserItemData in a RecyclerView driven by UserTrackAdapter, topped by a
 * header with a delete control. initView binds the views and registers the load-more, item and
 * child-click listeners. initData then requests page 1, adds the header and sets the title. The
 * page field is shared: load-more increments it, and the failure handler decrements it. Each
 * server action calls UserInfoApi directly and shows a loading view until its response or error
 * arrives.
 */
package com.miroza.userinfo.business.child.checkfriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetUserItemDataResp;
import com.miroza.userinfo.bean.UserItemData;
import com.miroza.userinfo.business.child.checkfriend.dialog.DeleteTrackDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class TrackActivity extends YRBaseActivity {

    private TopBarView topBar;
    private RelativeLayout emptyTipLayout;
    private RecyclerView friendList;
    /**
     * Created with the activity, so the listeners from initView and the header from initData
     * attach to the same instance before any data arrives.
     */
    private UserTrackAdapter adapter = new UserTrackAdapter();
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; each request below subscribes directly to UserInfoApi.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // initView must run first. initData calls setTitle on topBar, and its response callbacks
        // touch emptyTipLayout and friendList, which are null until initView assigns them.
        initView();
        initData();
    }

    /**
     * handleResult branches on pageIndex rather than the field, so each response is handled as the
     * page it requested.
     */
    private void loadUserList(final int pageIndex) {
        CommObservableSubscriber<GetUserItemDataResp> smobileCallback = new CommObservableSubscriber<GetUserItemDataResp>(this) {
            @Override
            public void handleException(Throwable t, String code, String msg) {
                // Rolling page back makes the next load-more ask for the same page. A failure on
                // page 3 returns page to 2, and the next scroll requests 3 again.
                page--;
                toastMessage(msg);
                adapter.loadMoreFail();
            }

            @Override
            public void handleResult(GetUserItemDataResp data) {
                // Page 1 replaces all data. An empty first page shows the empty tip instead of the
                // list.
                if (pageIndex == 1) {
                    adapter.setNewData(data.getUser_lists());
                    if (data.getUser_lists().size() == 0) {
                        emptyTipLayout.setVisibility(View.VISIBLE);
                        friendList.setVisibility(View.GONE);
                    } else {
                        emptyTipLayout.setVisibility(View.GONE);
                        friendList.setVisibility(View.VISIBLE);
                        friendList.setAdapter(adapter);
                    }
                } else {
                    adapter.addData(data.getUser_lists());
                    // An empty later page ends load-more so no further pages are requested. A
                    // non-empty page lets the adapter request the next one.
                    if (data.getUser_lists().isEmpty()) adapter.loadMoreEnd(); else adapter.loadMoreComplete();
                    emptyTipLayout.setVisibility(View.GONE);
                    friendList.setAdapter(adapter);
                }

            }
        };
        UserInfoApi.getUserItemDataById(pageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(smobileCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_track;
    }

    public void initData() {
        page = 1;
        loadUserList(page);
        // Inflated without a parent. Once added as a header it occupies RecyclerView position 0,
        // shifting every row one place below its data index.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.userinfo_item_top_delete, null);
        headerView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            private DeleteTrackDialog deleteTrackDialog;

            @Override
            public void onClick(View v) {
                deleteTrackDialog = new DeleteTrackDialog(mContext);
                deleteTrackDialog.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showLoadingView();
                        // Whatever the code, the server message is toasted. Code 200 only swaps
                        // the list for the empty tip. Errors just hide the loading view.
                        UserInfoApi.getDefaultResult().subscribe(new Observer<BaseNewRespBean>() {

                            @Override
                            public void onError(@NotNull Throwable exception) {
                                hideLoadingView();
                                exception.printStackTrace();
                            }

                            @Override
                            public void onNext(@NotNull BaseNewRespBean t) {
                                hideLoadingView();
                                toastMessage(t.getMessage());
                                if (t.getCode() == 200) {
                                    friendList.setVisibility(View.GONE);
                                    emptyTipLayout.setVisibility(View.VISIBLE);
                                }

                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(@NotNull Disposable d) {
                            }
                        });
                    }
                });
                deleteTrackDialog.show();
            }

        });
        adapter.addHeaderView(headerView);
        topBar.setTitle(StringHelper.decode(""));
    }

    public void initView() {
        topBar = findViewById(R.id.title);
        emptyTipLayout = findViewById(R.id.empty_tip);
        friendList = findViewById(R.id.friend_fans_recycle_list);
        // Passing friendList lets the adapter fire this when the list reaches its end. page is
        // advanced before the request, so handleResult sees a pageIndex above 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadUserList(page);
            }
        }, friendList);
        friendList.setLayoutManager(new LinearLayoutManager(TrackActivity.this));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserItemData userItemData = (UserItemData) adapter.getItem(position);
                // The loading view is shown before the branch, so every path must hide it. The
                // request callbacks do so, and the already-followed case hides it at once.
                showLoadingView();
                // A child with id tv_delete sends sendUserAction for that user. On code 200 the
                // entry at position is removed from the adapter.
                if (view.getId() == R.id.tv_delete) {
//                    删除某条关注
                    UserInfoApi.sendUserAction(userItemData.getUser_id()).subscribe(new Observer<BaseNewRespBean>() {
                        @Override
                        public void onError(@NotNull Throwable exception) {
                            hideLoadingView();
                            exception.printStackTrace();
                        }

                        @Override
                        public void onNext(@NotNull BaseNewRespBean t) {
                            hideLoadingView();
                            toastMessage(t.getMessage());
                            if (t.getCode() == 200) {
                                TrackActivity.this.adapter.remove(position);
                            }

                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                        }
                    });
                } else {
                    // Any other child click follows the user only when is_follow is not 1.
                    if (userItemData.getIs_follow() != 1) {
                        followUser(userItemData, position);
                    } else {
                        hideLoadingView();
                    }
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserItemData userItemData = (UserItemData) adapter.getItem(position);
                // Status 4 opens the live room through Router, with record_id as a string extra
                // and FLAG_ACTIVITY_CLEAR_TOP. Any other status opens the user page by user_id.
                if (userItemData.getOnline_status() == 4) {
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.putExtra(StringHelper.decode(""), String.valueOf(userItemData.getRecord_id()));
                    routeBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    routeBuilder.navigate(mContext);
                } else {
                    NavigationHelper2.openUserPage(mContext, String.valueOf(userItemData.getUser_id()));
                }
            }
        });

    }


    /**
     * Follows the user by id. On code 200 it marks the item followed and redraws its row; the
     * server message is toasted for any code. position is the data index from the child-click
     * callback.
     */
    public void followUser(UserItemData item, int position) {
        UserInfoApi.followUser(String.valueOf(item.getUser_id()))
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onError(@NotNull Throwable exception) {
                        hideLoadingView();
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean t) {
                        hideLoadingView();
                        if (t.getCode() == 200) {
                            item.setIs_follow(1);
                            // The + 1 skips the header added in initData at RecyclerView position
                            // 0. For example, data index 2 is redrawn at position 3.
                            adapter.notifyItemChanged(position + 1);
                        }
                        toastMessage(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }
                });

    }
}
