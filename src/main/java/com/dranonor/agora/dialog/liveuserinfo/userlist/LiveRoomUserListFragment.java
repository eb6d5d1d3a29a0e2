/*
 * Shows a paged, pull-to-refresh list of a live room's users and reacts to taps on them. Room id,
 * list type, admin and manager flags and source come in through the argument bundle built by
 * newInstance, and they survive recreation through onSaveInstanceState. initView wires the
 * adapter's listeners and starts loading page 1. loadUserList fetches one page and either replaces
 * or extends userList, depending on the shared isRefresh flag. Tapping a row opens UserInfoDialog
 * for that user, and tapping the row's mute button calls muteUser, which reloads from page 1 on
 * success.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.EmptyBean;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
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

public class LiveRoomUserListFragment extends YRBaseFragment {

    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private LiveUserListAdapter adapter;

    /**
     * These keys are shared by newInstance, initEventAndData and onSaveInstanceState. Each value
     * must be written and read with the same constant, or it comes back as the bundle default.
     */
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private static final String KEY_TYPE = StringHelper.decode("");
    private static final String KEY_IS_ADMIN = StringHelper.decode("");
    private static final String KEY_SOURCE = StringHelper.decode("");
    private static final String KEY_FLAG = StringHelper.decode("");

    private String roomId;
    private int type;
    private boolean isAdmin;
    private String source;
    private boolean isManager;
    /**
     * Read by loadUserList's callback to choose between replacing and appending. Each trigger sets
     * it just before starting a request, so a response is handled with whatever value the latest
     * trigger left.
     */
    private boolean isRefresh = false;
    /**
     * One-based number of the last requested page. Load-more bumps it before the request, and a
     * failed load-more steps it back.
     */
    private int page;
    private List<LiveRoomUserListInfo> userList = new ArrayList<>();
    private OnDialogShownListener listener;

    public LiveRoomUserListFragment() {
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_liveroom_userlist;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Arguments are read first and then overwritten by any saved state, so after recreation
        // the saved values win.
        if (getArguments() != null) {
            roomId = getArguments().getString(KEY_ROOM_ID);
            type = getArguments().getInt(KEY_TYPE);
            isAdmin = getArguments().getBoolean(KEY_IS_ADMIN);
            source = getArguments().getString(KEY_SOURCE);
            isManager = getArguments().getBoolean(KEY_FLAG);
        }
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            type = savedInstanceState.getInt(KEY_TYPE);
            isAdmin = savedInstanceState.getBoolean(KEY_IS_ADMIN);
            source = savedInstanceState.getString(KEY_SOURCE);
            isManager = savedInstanceState.getBoolean(KEY_FLAG);
        }
        initView();
    }

    public void initView() {
        loadingView = mContentView.findViewById(R.id.loading_init);
        recyclerView = mContentView.findViewById(R.id.rv_user_list);
        adapter = new LiveUserListAdapter(recyclerView, type);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts at page 1 and marks the request as a refresh, so the old rows
                // are cleared when the response arrives.
                page = 1;
                isRefresh = true;
                loadUserList(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after pages 1 and 2 have loaded, page becomes 3 and its result is
                // appended to the list.
                page++;
                isRefresh = false;
                loadUserList(page);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_live_list_set_mute) {
                    LiveRoomUserListInfo info = (LiveRoomUserListInfo) LiveRoomUserListFragment.this.adapter.getItem(position);
                    // The uid comes from the adapter item at the tapped position, and the second
                    // argument is passed through unchanged as the mute request's type.
                    muteUser(info.getUid(), 2);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveRoomUserListInfo info = (LiveRoomUserListInfo) LiveRoomUserListFragment.this.adapter.getItem(position);
                String userId = String.valueOf(info.getUid());
                DialogFragment dialog = UserInfoDialog.newInstance(userId, roomId, source, isManager);
                // The dialog is shown only when the host is a FragmentActivity, but the listener
                // below is notified either way.
                if (mActivity instanceof FragmentActivity) {
                    dialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
                }
                if (listener != null) {
                    listener.onDialogShown();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The empty state stays shown until the first page answers; handleResult then hides it or
        // keeps it.
        loadingView.showEmpty();
        page = 1;
        isRefresh = true;
        loadUserList(page);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ROOM_ID, roomId);
        outState.putInt(KEY_TYPE, type);
        outState.putBoolean(KEY_IS_ADMIN, isAdmin);
        outState.putString(KEY_SOURCE, source);
        outState.putBoolean(KEY_FLAG, isManager);
    }

    /**
     * Requests one page for this room and type. RxUtil unwraps the response, and the
     * CommObservableSubscriber tied to this fragment delivers it to handleResult or
     * handleException.
     */
    private void loadUserList(int pageNum) {
        LiveRequests.getRoomUserList(roomId, pageNum, type)
                .map(RxUtil.<List<LiveRoomUserListInfo>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<LiveRoomUserListInfo>>(this) {
                    @Override
                    public void handleResult(List<LiveRoomUserListInfo> itemBeanList) {
                        // finishRefresh runs on every outcome, so the pull indicator stops whether
                        // the request was a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        if (isRefresh) {
                            LiveRoomUserListFragment.this.userList.clear();
                        }
                        LiveRoomUserListFragment.this.userList.addAll(itemBeanList);
                        // The empty view depends on the whole accumulated list, not on this page
                        // alone, so an empty later page keeps the earlier rows visible.
                        if (LiveRoomUserListFragment.this.userList.isEmpty()) {
                            loadingView.showEmpty();
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            loadingView.setVisibility(View.GONE);
                        }
                        // An empty page marks the end: the adapter gets the full list and stops
                        // asking for more. Otherwise load-more is re-enabled for the next page.
                        if (itemBeanList == null || itemBeanList.isEmpty()) {
                            adapter.setNewData(userList);
                            adapter.loadMoreEnd();
                            return;
                        }
                        adapter.loadMoreComplete();
                        adapter.setNewData(userList);

                    }

                    @Override
                    public void handleException(Throwable t, String errCode, String message) {
                        refreshLayout.finishRefresh();
                        // Example: if loading page 3 fails, page drops back to 2, so the next
                        // load-more asks for page 3 again. A failed refresh leaves the list as it
                        // was.
                        if (!isRefresh) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The type parameter hides the field of the same name, and only the parameter is sent with the
     * mute request.
     */
    private void muteUser(int uid, int type) {
        LiveRequests.setUserMute(roomId, uid, type)
                .map(RxUtil.<EmptyBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<EmptyBean>(this) {
                    @Override
                    public void handleException(Throwable t, String errCode, String message) {
                        toastMessage(message);
                    }

                    @Override
                    public void handleResult(EmptyBean entity) {
                        // After a successful request the list is fetched again as a refresh,
                        // replacing all loaded pages.
                        page = 1;
                        isRefresh = true;
                        loadUserList(page);
                    }
                });
    }

    /**
     * Puts the settings in the argument bundle, which initEventAndData reads and which the system
     * keeps when it recreates the fragment.
     */
    public static LiveRoomUserListFragment newInstance(String roomId, int type, boolean isAdmin, String source, boolean isManager) {
        LiveRoomUserListFragment fragment = new LiveRoomUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_IS_ADMIN, isAdmin);
        bundle.putString(KEY_SOURCE, source);
        bundle.putBoolean(KEY_FLAG, isManager);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnDialogShownListener listener) {
        this.listener = listener;
    }

    public interface OnDialogShownListener {
        void onDialogShown();
    }
}
