/*
 * Shows a live room's manager list, fetched with LiveRequests.getManagers, in a pull-to-refresh
 * RecyclerView, with a LoadingView empty state when there are no rows. The anchor and room ids
 * come in through the newInstance arguments and are saved and restored across recreation.
 * initEventAndData sets both ids before initView starts the first load, because loading and muting
 * both read roomId. Tapping a row opens UserInfoDialog and notifies the optional listener. Tapping
 * a row's mute control sends setMute with action 2 and reloads the list on success.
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
import com.dranonor.agora.bean.LiveManagerInfo;
import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ManagerListFragment extends YRBaseFragment {

    /**
     * Bundle keys shared by newInstance, initEventAndData and onSaveInstanceState; a value
     * round-trips only if all three use the same key.
     */
    private static final String KEY_ANCHOR_ID = StringHelper.decode("");
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RecyclerView recyclerView;
    private LiveManagerListAdapter adapter;
    private String anchorId;
    private String roomId;

    public interface OnActionDoneListener {

        void onActionDone();
    }

    /**
     * Optional callback set through setActionListener; while it is null, a row tap only opens the
     * dialog.
     */
    private OnActionDoneListener actionListener;

    /**
     * Backing list reused across loads: each successful response clears and refills it, then hands
     * the same instance to the adapter.
     */
    private List<LiveManagerInfo> managers = new ArrayList<>();

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; requests are issued directly from this fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_liveroom_userlist;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg != null) {
            anchorId = arg.getString(KEY_ANCHOR_ID);
            roomId = arg.getString(KEY_ROOM_ID);
        }
        // Saved state is read after the arguments, so on recreation the saved values override the
        // arguments.
        if (savedInstanceState != null) {
            anchorId = savedInstanceState.getString(KEY_ANCHOR_ID);
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
        }
        // initView triggers the first request, so the ids must already be set at this point.
        initView();
    }

    public void initView() {
        loadingView = mContentView.findViewById(R.id.loading_init);
        recyclerView = mContentView.findViewById(R.id.rv_user_list);

        adapter = new LiveManagerListAdapter(recyclerView);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        // Pull-to-refresh reloads the whole list; this list has no paging.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadManagers();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_live_list_set_mute) {
                    // The uid string is parsed to an int here and turned back into a string in
                    // muteUser, so a non-numeric uid throws NumberFormatException before any
                    // request is sent.
                    muteUser(Integer.parseInt(((LiveManagerInfo) ManagerListFragment.this.adapter.getItem(position)).getUid()), 2);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogFragment userInfoDialog = UserInfoDialog.newInstance(((LiveManagerInfo) ManagerListFragment.this.adapter.getItem(position)).getUid(), anchorId, roomId, false);
                // The dialog is shown only when the host is a FragmentActivity, but the listener
                // is notified either way.
                if (mActivity instanceof FragmentActivity) {
                    userInfoDialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
                }
                if (actionListener != null) {
                    actionListener.onActionDone();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The empty state shows until the first response arrives; handleResult hides it when rows
        // come back.
        loadingView.showEmpty();
        loadManagers();
    }

    private void loadManagers() {
        LiveRequests.getManagers(roomId)
                .map(RxUtil.<List<LiveManagerInfo>> handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<LiveManagerInfo>>(this) {
                    @Override
                    public void handleResult(List<LiveManagerInfo> liveManagerInfos) {
                        // finishRefresh is called on both the result path and the error path, so
                        // the refresh indicator stops however the request ends.
                        refreshLayout.finishRefresh();
                        managers.clear();
                        managers.addAll(liveManagerInfos);
                        // An empty response shows the empty state again and makes it visible,
                        // because an earlier non-empty load may have hidden it with GONE.
                        if (managers.isEmpty()) {
                            loadingView.showEmpty();
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            loadingView.setVisibility(View.GONE);
                        }
                        adapter.setNewData(managers);
                    }

                    @Override
                    public void handleException(Throwable e, String errorType, String message) {
                        // On failure the current rows stay on screen and no message is shown,
                        // unlike the mute failure path.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the ids under the same keys that initEventAndData reads back on recreation.
        outState.putString(KEY_ANCHOR_ID, anchorId);
        outState.putString(KEY_ROOM_ID, roomId);
    }

    private void muteUser(int uid, int action) {
        // roomId goes through Long.parseLong, so a null or non-numeric room id throws before the
        // request is built.
        LiveRequests.setMute(Long.parseLong(roomId), String.valueOf(uid), String.valueOf(action))
                .map(RxUtil.<Void> handleResponseEx())
                .subscribe(new CommObservableSubscriber<Void>(this) {
                    @Override
                    public void handleResult(Void aVoid) {
                        // On success the full list is fetched again rather than edited locally.
                        loadManagers();
                    }

                    @Override
                    public void handleException(Throwable e, String errorType, String message) {
                        // On failure the message supplied by the subscriber is shown as a toast.
                        toastMessage(message);
                    }
                });
    }

    /**
     * Both ids are put into the fragment arguments, so they stay available when the framework
     * recreates the fragment.
     */
    public static ManagerListFragment newInstance(String anchorId, String roomId) {
        ManagerListFragment managerListFragment = new ManagerListFragment();
        Bundle arg = new Bundle();
        arg.putString(KEY_ANCHOR_ID, anchorId);
        arg.putString(KEY_ROOM_ID, roomId);
        managerListFragment.setArguments(arg);
        return managerListFragment;
    }

    public void setActionListener(OnActionDoneListener actionListener) {
        this.actionListener = actionListener;
    }
}
