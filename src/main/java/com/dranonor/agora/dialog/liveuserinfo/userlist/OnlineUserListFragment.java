/*
 * Shows a live room's online audience as two stacked lists, guardians above and ordinary viewers
 * below, inside one scroll view that stays hidden until data arrives. Setup reads the anchor, room
 * and display options from the arguments, then from saved state if there is any. It builds both
 * lists and starts a refresh. Each refresh requests page 1 from LiveRequests and fills both
 * adapters from one response, or shows the loading view's empty state on failure. Tapping a user
 * opens UserInfoDialog, the "become guard" button opens a route for the room, and both actions
 * notify the optional OnDialogShownListener.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveRoomOnLineUserListBean;
import com.dranonor.agora.bean.LiveRoomOnlineUserBean;
import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Uses no presenter. State comes only from the arguments built by newInstance, which
 * onSaveInstanceState writes back under the same keys.
 */
public class OnlineUserListFragment extends YRBaseFragment {
    private static final String KEY_ANCHOR_ID = StringHelper.decode("");
    private static final String KEY_SOURCE = StringHelper.decode("");
    private static final String KEY_IS_LIVE_OWNER = StringHelper.decode("");
    private static final String KEY_FROM_PAGE = StringHelper.decode("");
    private static final String KEY_SHOW_FOLLOW = StringHelper.decode("");
    private static final String KEY_ROOM_ID = StringHelper.decode("");

    private String anchorId;
    private int source;
    private boolean isLiveOwner;
    private String fromPage;
    private boolean showFollow;
    private String roomId;
    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private RecyclerView guardRecyclerView;
    private RecyclerView onlineRecyclerView;
    private TextView becomeGuardButton;
    private LinearLayout emptyLayout;

    private OnlineUserAdapter guardAdapter;
    private OnlineUserAdapter watchAdapter;

    /**
     * Hold the lists last given to the adapters, so a click position can be mapped back to a user
     * uid.
     */
    private List<LiveRoomOnlineUserBean> guardianList;
    private List<LiveRoomOnlineUserBean> watchList;
    /**
     * Reset to 1 on every refresh and never advanced, because load-more is turned off.
     */
    private int pageIndex;
    /**
     * Told each time this fragment opens another screen or dialog, whether a user's info or the
     * guard route.
     */
    private LiveRoomUserListFragment.OnDialogShownListener listener;


    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_liveroom_online_userlist;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            anchorId = arguments.getString(KEY_ANCHOR_ID);
            source = arguments.getInt(KEY_SOURCE);
            isLiveOwner = arguments.getBoolean(KEY_IS_LIVE_OWNER);
            fromPage = arguments.getString(KEY_FROM_PAGE);
            showFollow = arguments.getBoolean(KEY_SHOW_FOLLOW);
            roomId = arguments.getString(KEY_ROOM_ID);
        }

        // Read after the arguments, so values restored from saved state win over the original
        // arguments.
        if (savedInstanceState != null) {
            anchorId = savedInstanceState.getString(KEY_ANCHOR_ID);
            source = savedInstanceState.getInt(KEY_SOURCE);
            isLiveOwner = savedInstanceState.getBoolean(KEY_IS_LIVE_OWNER);
            fromPage = savedInstanceState.getString(KEY_FROM_PAGE);
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            showFollow = savedInstanceState.getBoolean(KEY_SHOW_FOLLOW);
        }

        initView();
    }

    private void initView() {
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        guardRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_guard_knight_list);
        onlineRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_online_user_list);
        emptyLayout = (LinearLayout) mContentView.findViewById(R.id.ll_guard_knight_empty);
        becomeGuardButton = (TextView) mContentView.findViewById(R.id.tv_become_guard_knight);
        scrollView = (NestedScrollView) mContentView.findViewById(R.id.sv_list);
        // Stays hidden until a response contains at least one user in either list.
        scrollView.setVisibility(View.GONE);

        setupRecyclerView(guardRecyclerView);
        setupRecyclerView(onlineRecyclerView);

        // Both lists use the same adapter class, told apart only by the int given to its
        // constructor: 1 for guardians, 0 for viewers.
        guardAdapter = new OnlineUserAdapter(1);
        watchAdapter = new OnlineUserAdapter(0);

        guardRecyclerView.setAdapter(guardAdapter);
        onlineRecyclerView.setAdapter(watchAdapter);

        // The position indexes guardianList, which is the same list last passed to
        // guardAdapter.setNewData, so the uid matches the row that was tapped.
        guardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (guardianList != null) {
                showUserInfo(String.valueOf(guardianList.get(position).getUid()));
            }
        });

        watchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (watchList != null) {
                showUserInfo(String.valueOf(watchList.get(position).getUid()));
            }
        });

        // Every pull-to-refresh restarts from the first page.
        refreshLayout.setOnRefreshListener(layout -> onRefresh());

        becomeGuardButton.setOnClickListener(v -> {
            AppNavigator.openRouteWithBooleanFirst(mActivity, roomId, true);
            if (listener != null) {
                listener.onDialogShown();
            }
        });

        // With load-more off, only the first page is ever fetched. autoRefresh then starts the
        // first load through the refresh listener registered above.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoRefresh();
    }

    private void onRefresh() {
        pageIndex = 1;
        loadUserList(pageIndex);
    }

    /**
     * Shared by the network-error path and the null-body path. It stops the spinner, hides both
     * lists and shows the loading view's empty state.
     */
    private void showLoadFailed() {
        refreshLayout.finishRefresh();
        scrollView.setVisibility(View.GONE);
        loadingView.showEmpty();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ANCHOR_ID, anchorId);
        outState.putInt(KEY_SOURCE, source);
        outState.putBoolean(KEY_IS_LIVE_OWNER, isLiveOwner);
        outState.putString(KEY_FROM_PAGE, fromPage);
        outState.putBoolean(KEY_SHOW_FOLLOW, showFollow);
        outState.putString(KEY_ROOM_ID, roomId);
    }

    /**
     * handleResponseEx maps the raw response before the subscriber sees it. The subscriber
     * receives this fragment, and any exception it reports ends in showLoadFailed.
     */
    private void loadUserList(int pageIndex) {
        LiveRequests.getOnlineUserList(anchorId, pageIndex, 1)
                .map(RxUtil.handleResponseEx()).subscribe(new CommObservableSubscriber<LiveRoomOnLineUserListBean>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String errMsg) {
                showLoadFailed();
            }

            @Override
            public void handleResult(LiveRoomOnLineUserListBean data) {
                // Stopped before branching, so the spinner ends on every successful response,
                // including a null body.
                refreshLayout.finishRefresh();
                if (data != null) {
                    boolean hasGuard = false;
                    // A null or empty guardian list shows the empty layout, which holds the
                    // "become guard" button, in place of the guardian list.
                    if (data.getGuardian_list() != null && data.getGuardian_list().size() > 0) {
                        hasGuard = true;
                        // Empties the previous list object before the field is pointed at the new
                        // one from the response.
                        if (guardianList != null) {
                            guardianList.clear();
                        }
                        guardianList = data.getGuardian_list();
                        // 显示守护列表
                        guardRecyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        guardAdapter.setNewData(guardianList);
                    } else {
                        // 显示空状态
                        guardRecyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                    // If the viewer list is null or empty, watchList and watchAdapter keep
                    // whatever they held before. Nothing is cleared here.
                    boolean hasWatch = false;
                    if (data.getWatch_list() != null && data.getWatch_list().size() > 0) {
                        hasWatch = true;
                        if (watchList != null) {
                            watchList.clear();
                        }
                        watchList = data.getWatch_list();
                        watchAdapter.setNewData(watchList);
                    }
                    // 如果守护列表或观看列表有数据，显示滚动视图
                    if (hasGuard || hasWatch) {
                        scrollView.setVisibility(View.VISIBLE);
                    }

                    // Hidden on any non-null response, even when both lists are empty and the
                    // scroll view stays hidden.
                    loadingView.setVisibility(View.GONE);
                } else {
                    showLoadFailed();
                }
            }
        });
    }

    /**
     * The dialog is shown only when the host activity is a FragmentActivity, but the listener is
     * notified in every case.
     */
    private void showUserInfo(String uid) {
        DialogFragment dialog = UserInfoDialog.newInstance(uid, anchorId, fromPage, showFollow);
        if (mActivity instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), 
                       UserInfoDialog.class.getSimpleName());
        }
        if (listener != null) {
            listener.onDialogShown();
        }
    }

    /**
     * Puts every value into the arguments under the same keys that initEventAndData and
     * onSaveInstanceState use.
     */
    public static OnlineUserListFragment newInstance(String anchorId, int source, boolean isLiveOwner, String fromPage, boolean showFollow, String roomId) {
        OnlineUserListFragment fragment = new OnlineUserListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ANCHOR_ID, anchorId);
        args.putInt(KEY_SOURCE, source);
        args.putBoolean(KEY_IS_LIVE_OWNER, isLiveOwner);
        args.putString(KEY_FROM_PAGE, fromPage);
        args.putBoolean(KEY_SHOW_FOLLOW, showFollow);
        args.putString(KEY_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * May be called at any time. A null listener means no notification is sent.
     */
    public void setListener(LiveRoomUserListFragment.OnDialogShownListener listener) {
        this.listener = listener;
    }

    /**
     * Nested scrolling is disabled so the NestedScrollView scrolls both lists as one page. Turning
     * off focus stops a list from taking focus and making the scroll view jump to it.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }
}
