/*
 * Pages through a user list fetched with LiveRequests.getUserBlackList and shows it with
 * pull-to-refresh, load-more and an empty state. Room id, role, anchor flag, owner id and mute
 * flag arrive as arguments built by newInstance and are saved and restored across recreation.
 * Refresh, load-more and a successful mute all go through loadUserList. The shared page and
 * isRefreshing fields then decide whether a result replaces or extends userList. A row tap opens
 * UserInfoDialog and notifies the DismissListener, while a mute-button tap calls setUserMute and
 * then reloads from page 1.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.EmptyBean;
import com.dranonor.agora.bean.UserBlackInfo;
import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class LiveUserListFragment extends YRBaseFragment {
    /**
     * Bundle keys used by newInstance, initEventAndData and onSaveInstanceState; all three must
     * use the same constants for values to round-trip.
     */
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private static final String KEY_ROLE = StringHelper.decode("");
    private static final String KEY_ANCHOR = StringHelper.decode("");

    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private UserBlackListAdapter adapter;
    /**
     * True when the pending request is for page 1, whose result replaces the list. False for
     * load-more, where a failure rolls page back.
     */
    private boolean isRefreshing = false;
    /**
     * Accumulates every loaded page and is the list handed to the adapter with setNewData.
     */
    private List<UserBlackInfo> userList = new ArrayList<>();
    private String roomId;
    private int roomRole;
    private boolean isAnchorView;
    private String roomOwnerId;
    private static final String KEY_OWNER_ID = StringHelper.decode("");
    private static final String KEY_FLAG = StringHelper.decode("");
    private boolean canMute;
    /**
     * Current one-based page: incremented before a load-more request and decremented again if that
     * request fails.
     */
    private int page;

    /**
     * Notified right after a row tap opens the user dialog. The listener is not saved with
     * instance state, so it stays null after recreation until set again.
     */
    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // Requests are made directly from this fragment, so no presenter is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_liveroom_userlist;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Arguments are read first and saved state second, so after recreation the restored values
        // win.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString(KEY_ROOM_ID);
            roomRole = bundle.getInt(KEY_ROLE);
            isAnchorView = bundle.getBoolean(KEY_ANCHOR);
            roomOwnerId = bundle.getString(KEY_OWNER_ID);
            canMute = bundle.getBoolean(KEY_FLAG);
        }

        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            roomRole = savedInstanceState.getInt(KEY_ROLE);
            isAnchorView = savedInstanceState.getBoolean(KEY_ANCHOR);
            roomOwnerId = savedInstanceState.getString(KEY_OWNER_ID);
            canMute = savedInstanceState.getBoolean(KEY_FLAG);

        }
        // initView runs only after the fields are read, because the adapter is built with
        // roomRole.
        initView();

    }

    public void initView() {

        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_user_list);
        adapter = new UserBlackListAdapter(recyclerView, roomRole);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Pull-to-refresh restarts at page 1 and marks the result to replace the current
                // list.
                page = 1;
                isRefreshing = true;
                loadUserList(page);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; handleException undoes this if the load
                // fails.
                page++;
                isRefreshing = false;
                loadUserList(page);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.tv_live_list_set_mute) {
                    UserBlackInfo mLiveRoomUserListInfo = (UserBlackInfo) LiveUserListFragment.this.adapter.getItem(position);

                    // The user id arrives as a string and is parsed here; a non-numeric id makes
                    // Integer.parseInt throw. The mute argument 2 is passed to setUserMute as it
                    // stands.
                    int uid = Integer.parseInt(mLiveRoomUserListInfo.getUser_id());
                    muteUser(uid, 2);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The dialog receives the tapped user's id as a string, along with the room id,
                // owner id and canMute taken from the arguments.
                DialogFragment userInfoDialog = UserInfoDialog.newInstance(String.valueOf(LiveUserListFragment.this.adapter.getItem(position).getUser_id()),
                        roomId, roomOwnerId, canMute);
                // The dialog can only be shown through a FragmentActivity's support fragment
                // manager. The dismiss listener below is notified even when it is not shown.
                if (mActivity instanceof FragmentActivity) {
                    userInfoDialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
                }
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The empty state shows until the first page arrives and PullRefreshNetResult decides
        // visibility.
        loadingView.showEmpty();

        // The first load follows the same path as a pull-to-refresh.
        page = 1;
        isRefreshing = true;
        loadUserList(page);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments, so initEventAndData can restore either source.
        outState.putString(KEY_ROOM_ID, roomId);
        outState.putInt(KEY_ROLE, roomRole);
        outState.putBoolean(KEY_ANCHOR, isAnchorView);
        outState.putString(KEY_OWNER_ID, roomOwnerId);
        outState.putBoolean(KEY_FLAG, canMute);
    }

    private void loadUserList(int page) {

        // Only the page number goes into the request. The raw response passes through
        // RxUtil.handleResponseEx before the observer sees a list or an error.
        Observable<List<UserBlackInfo>> observable = LiveRequests.getUserBlackList(page).map(RxUtil.handleResponseEx());

        CommObservableSubscriber<List<UserBlackInfo>> observer = new CommObservableSubscriber<List<UserBlackInfo>>(this) {
            @Override
            public void handleException(Throwable e, String errorCode, String msg) {
                // The refresh spinner stops on any failure. A failed load-more rolls the page
                // back, so the next attempt asks for the same page: page 3 failing returns to 2,
                // and the next load-more requests 3 again. A failed refresh leaves the shown list
                // unchanged.
                refreshLayout.finishRefresh();
                if (!isRefreshing) {
                    LiveUserListFragment.this.page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void handleResult(List<UserBlackInfo> result) {
                PullRefreshNetResult(result);
            }
        };
        observable.subscribe(observer);

    }

    /**
     * Merges one fetched page into userList and updates the empty state and the adapter's
     * load-more status.
     */
    private void PullRefreshNetResult(List<UserBlackInfo> data) {
        refreshLayout.finishRefresh();
        if (isRefreshing) {
            // Only a refresh clears the list; a load-more appends to what is already shown.
            userList.clear();
        }
        userList.addAll(data);
        // The empty state follows the accumulated list, not just the latest page.
        if (userList.isEmpty()) {
            loadingView.showEmpty();
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        // An empty page calls loadMoreEnd so no further pages are requested, while a non-empty
        // page re-arms load-more. For example, if page 4 returns nothing, the three loaded pages
        // stay on screen and paging stops.
        if (data == null || data.isEmpty()) {
            adapter.setNewData(userList);
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setNewData(userList);
        }
    }

    private void muteUser(int uid, int mute) {
        Observable<EmptyBean> observable = LiveRequests.setUserMute(String.valueOf(uid), mute).map(RxUtil.handleResponseEx());

        CommObservableSubscriber<EmptyBean> observer = new CommObservableSubscriber<EmptyBean>(this) {
            @Override
            public void handleException(Throwable e, String errorCode, String msg) {
                // On failure the server message is toasted and the list is left as it was.
                toastMessage(msg);
            }

            @Override
            public void handleResult(EmptyBean result) {
                // After a successful mute the list reloads from page 1, so the rows reflect the
                // change.
                page = 1;
                isRefreshing = true;
                loadUserList(page);
            }
        };

        observable.subscribe(observer);
    }

    /**
     * Packs the parameters into the fragment arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static LiveUserListFragment newInstance(String roomId, int roomRole, boolean isAnchorView, String roomOwnerId, boolean canMute) {
        LiveUserListFragment fragment = new LiveUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putInt(KEY_ROLE, roomRole);
        bundle.putBoolean(KEY_ANCHOR, isAnchorView);
        bundle.putString(KEY_OWNER_ID, roomOwnerId);
        bundle.putBoolean(KEY_FLAG, canMute);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

}
