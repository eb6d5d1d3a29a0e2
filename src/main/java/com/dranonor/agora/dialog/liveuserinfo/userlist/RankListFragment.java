/*
 * Shows a live room's ranking, paged from LiveRequests.getRoomRank into a load-more RecyclerView,
 * above a header row bound from the response's user-rank entry. page and isRefreshing are shared
 * between the request paths. A first load or pull-to-refresh sets page to 1 and isRefreshing to
 * true, so the result replaces the rows and rebinds the header. Load-more increments page and
 * appends instead, and a load-more failure rolls page back. The five argument values are saved and
 * restored across recreation. Tapping a row opens UserInfoDialog and notifies the optional
 * listener.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveRoomRankBean;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdedex.tool.ImageLoader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends YRBaseFragment {
    /**
     * Bundle keys used alike by newInstance, initEventAndData and onSaveInstanceState.
     */
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private static final String KEY_ANCHOR_ID = StringHelper.decode("");
    private static final String KEY_IS_ANCHOR = StringHelper.decode("");
    private static final String KEY_USER_NAME = StringHelper.decode("");
    private static final String KEY_IS_OWNER = StringHelper.decode("");

    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RecyclerView recyclerView;

    private TextView usernameView;
    private TextView coinView;
    private ImageView avatarView;
    private TextView rankNumber;


    /**
     * Page number of the last requested page, starting at 1; a load-more failure decrements it so
     * the retry asks for the same page.
     */
    private int page;
    private String roomId;
    private boolean isAnchor;
    private String anchorId;
    private String userName;
    private boolean owner;

    private LiveRankListAdapter adapter;
    /**
     * True while the pending request replaces the list (first load or refresh); handleResult
     * clears the rows and rebinds the header only then.
     */
    private boolean isRefreshing = false;
    /**
     * Rows accumulated over every page loaded since the last refresh; the same instance is passed
     * to the adapter each time.
     */
    private List<LiveRoomUserListInfo> users = new ArrayList<>();

    public interface OnActionDoneListener {

        void onActionDone();
    }

    private OnActionDoneListener actionListener;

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
        Bundle arg = getArguments();
        if (arg != null) {
            roomId = arg.getString(KEY_ROOM_ID);
            isAnchor = arg.getBoolean(KEY_IS_ANCHOR);
            anchorId = arg.getString(KEY_ANCHOR_ID);
            owner = arg.getBoolean(KEY_IS_OWNER);
            userName = arg.getString(KEY_USER_NAME);
        }
        // Saved state is read after the arguments, so restored values take precedence.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            isAnchor = savedInstanceState.getBoolean(KEY_IS_ANCHOR);
            anchorId = savedInstanceState.getString(KEY_ANCHOR_ID);
            owner = savedInstanceState.getBoolean(KEY_IS_OWNER);
            userName = savedInstanceState.getString(KEY_USER_NAME);
        }
        initView();
    }


    public void initView() {
        // The layout is shared with the manager list; this header row is made visible only here.
        mContentView.findViewById(R.id.ll_default_item).setVisibility(View.VISIBLE);
        usernameView = mContentView.findViewById(R.id.tv_rank_list_username);
        coinView = mContentView.findViewById(R.id.tv_rank_list_coin);
        rankNumber = mContentView.findViewById(R.id.tv_rank_list_number);
        avatarView = mContentView.findViewById(R.id.civ_live_list_avatar);
        loadingView = mContentView.findViewById(R.id.loading_init);
        recyclerView = mContentView.findViewById(R.id.rv_user_list);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging from page 1 in replace mode.
                page = 1;
                isRefreshing = true;
                loadRank(page);
            }
        });
        setupList();
        page = 1;
        isRefreshing = true;
        loadRank(page);
    }

    private void setupList() {
        adapter = new LiveRankListAdapter(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request; the error path undoes this if the request
                // fails.
                page++;
                isRefreshing = false;
                loadRank(page);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        loadingView.showEmpty();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the callback parameter, not the field; the numeric uid is
                // converted to a string for the dialog.
                DialogFragment userInfoDialog = UserInfoDialog.newInstance(String.valueOf(((LiveRoomUserListInfo) adapter.getItem(position)).getUid()), anchorId, userName, owner);
                if (mActivity instanceof FragmentActivity) {
                    userInfoDialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
                }
                if (actionListener != null) {
                    actionListener.onActionDone();
                }
            }
        });
    }

    /**
     * Stores every constructor value in the arguments under the keys that initEventAndData reads.
     */
    public static RankListFragment newInstance(String roomId, String anchorId, boolean isAnchor, String userName, boolean owner) {
        RankListFragment rankListFragment = new RankListFragment();
        Bundle arg = new Bundle();
        arg.putString(KEY_ROOM_ID, roomId);
        arg.putBoolean(KEY_IS_ANCHOR, isAnchor);
        arg.putString(KEY_ANCHOR_ID, anchorId);
        arg.putBoolean(KEY_IS_ANCHOR, isAnchor);
        arg.putString(KEY_USER_NAME, userName);
        arg.putBoolean(KEY_IS_OWNER, owner);
        rankListFragment.setArguments(arg);
        return rankListFragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ROOM_ID, roomId);
        outState.putBoolean(KEY_IS_ANCHOR, isAnchor);
        outState.putString(KEY_ANCHOR_ID, anchorId);
        outState.putBoolean(KEY_IS_OWNER, owner);
        outState.putString(KEY_USER_NAME, userName);
    }

    private void loadRank(int page) {
        // Fetches one page; whether it replaces or extends users depends on isRefreshing at the
        // time the response arrives.
        LiveRequests.getRoomRank(roomId, page, 1)
                .map(RxUtil.<LiveRoomRankBean> handleResponseEx())
                .subscribe(new CommObservableSubscriber<LiveRoomRankBean>(this) {
                    @Override
                    public void handleResult(LiveRoomRankBean liveRoomRankBean) {
                        // Stops the pull-to-refresh indicator on every outcome, including
                        // load-more responses.
                        refreshLayout.finishRefresh();
                        if (isRefreshing) {
                            users.clear();
                            bindTopUser(liveRoomRankBean.getUser_rank());
                        }
                        // Example: page 1 returns 20 rows, so users holds 20; page 2 returns 5,
                        // giving 25 and loadMoreComplete; page 3 returns 0, so users stays at 25
                        // and loadMoreEnd stops further load-more requests.
                        users.addAll(liveRoomRankBean.getRank_list());
                        if (users.isEmpty()) {
                            loadingView.showEmpty();
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            loadingView.setVisibility(View.GONE);
                        }
                        // An empty page ends paging; a non-empty page marks load-more complete so
                        // the next scroll to the end can request another page.
                        if (liveRoomRankBean == null || liveRoomRankBean.getRank_list().size() == 0) {
                            adapter.setNewData(users);
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.setNewData(users);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errorType, String message) {
                        refreshLayout.finishRefresh();
                        // Only a load-more failure rolls back page and shows the load-more failure
                        // state; a failed refresh leaves the rows and header as they were.
                        if (!isRefreshing) {
                            RankListFragment.this.page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void bindTopUser(LiveRoomUserListInfo userInfo) {
        usernameView.setText(userInfo.getNickname());
        // The coin text joins the user's coin count with the app's unit and is rendered through
        // Html.fromHtml, so any markup in these parts is interpreted.
        String coin = StringHelper.decode("") + userInfo.getCoin() + StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit();
        coinView.setText(Html.fromHtml(coin));
        // Rank 0 shows fixed text instead of a number; any other rank is shown after a prefix.
        if (userInfo.getRank() == 0) rankNumber.setText(StringHelper.decode(""));
        else rankNumber.setText(StringHelper.decode("") + userInfo.getRank());
        ImageLoader.loadWithPlaceholder(mActivity, userInfo.getAvatar(), avatarView);
    }

    /**
     * While no listener is set, row taps only open the dialog.
     */
    public void setActionListener(OnActionDoneListener actionListener) {
        this.actionListener = actionListener;
    }
}
