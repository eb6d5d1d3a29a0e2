/*
 * Paged list of anchors that can be invited to a PK, filtered by a type that arrives through
 * newInstance and survives recreation. The initial load and pull-to-refresh reset page to 1 and
 * replace anchorList. Load-more increments page and appends. The fields page and isRefresh link
 * each trigger to the response handler that follows it. Tapping a row's invite button sends an
 * invite, posts the returned PK id on EventBus and passes the anchor's avatar and nickname to the
 * InviteListener.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorPKListBean;
import com.dranonor.agora.bean.LiveRoomInviteBean;
import com.dranonor.agora.event.PKDialogPKIdEvent;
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

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class PkUserListFragment extends YRBaseFragment {

    private static final String KEY_TYPE = StringHelper.decode("");
    private LoadingView loadingView;
    private RecyclerView recyclerView;
    private PkAppointAdapter adapter;
    private YRRefreshLayout refreshLayout;
    /**
     * Page last requested, starting at 1. It is stepped back when a load-more request fails.
     */
    private int page;
    /**
     * Tells the response handlers whether to clear anchorList first, and whether a failure should
     * roll back page.
     */
    private boolean isRefresh = false;
    /**
     * Rows gathered from every page since the last refresh. The same list is passed to setNewData
     * on each response.
     */
    private List<AnchorPKListBean.AnchorInfo> anchorList;

    /**
     * Sent with both the list and invite requests, and given to the adapter to control the team
     * icon.
     */
    private int type;

    public PkUserListFragment() {
        this.anchorList = new ArrayList();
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(KEY_TYPE);
        }
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(KEY_TYPE);
        }
        initView();
    }

    public void initView() {
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        recyclerView = mContentView.findViewById(R.id.rv_user_list);
        // The adapter is created only after type is read, because it keeps the type it is
        // constructed with.
        adapter = new PkAppointAdapter(type);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                requestList(page);
            }
        });

        // page is incremented before the request. If the request fails, it is decremented again so
        // the next attempt asks for the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                isRefresh = false;
                requestList(page);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The empty state shows until the first response. handleResult hides it once rows arrive.
        loadingView.showEmpty();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.btn_waiting_pk == view.getId()) {
                    sendInvite(PkUserListFragment.this.adapter.getItem(position).getUid(),PkUserListFragment.this.adapter.getItem(position).getAvatar(),
                    PkUserListFragment.this.adapter.getItem(position).getNickname(),
                            type
                    );
                }
            }
        });
        // The first load takes the refresh path: page 1, with the list replaced.
        page = 1;
        isRefresh = true;
        requestList(page);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, type);
    }

    public static PkUserListFragment newInstance(int type) {
        PkUserListFragment fragment = new PkUserListFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_TYPE, type);
        fragment.setArguments(b);
        return fragment;
    }

    private void requestList(int page) {
        Disposable disposable = LiveRequests.getPkAnchorList(page, type)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<AnchorPKListBean>(this) {
                    @Override
                    public void handleResult(AnchorPKListBean bean) {
                        refreshLayout.finishRefresh();
                        // Example: if pages 1 and 2 returned 20 rows each, anchorList holds 40. A
                        // refresh clears them so page 1's rows replace them, while a load-more of
                        // page 3 with 20 rows makes 60.
                        if (isRefresh) {
                            anchorList.clear();
                        }
                        anchorList.addAll(bean.getList());
                        if (anchorList.isEmpty()) {
                            loadingView.showEmpty();
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            loadingView.setVisibility(View.GONE);
                        }
                        // An empty page calls loadMoreEnd, so the adapter stops asking for more
                        // pages. A non-empty page calls loadMoreComplete, so scrolling can trigger
                        // the next page.
                        if (bean == null || bean.getList().size() == 0) {
                            adapter.setNewData(anchorList);
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.setNewData(anchorList);
                        }
                    }

                    @Override
                    public void handleException(Throwable t, String code, String msg) {
                        refreshLayout.finishRefresh();
                        // A failed refresh leaves page and the list unchanged. A failed load-more
                        // steps page back, for example from 3 to 2, and marks the footer as
                        // failed.
                        if (!isRefresh) {
                            PkUserListFragment.this.page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private InviteListener inviteListener;

    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    /**
     * Called only after an invite succeeds. It receives the avatar URL and nickname of the invited
     * anchor.
     */
    public interface InviteListener {
        void onInvited(String icon, String name);
    }

    /**
     * 发起pk邀请
     */
    public void sendInvite(String uid, String icon, String nickname, int type) {
        // On success, the PK id from the response is posted on EventBus before the listener is
        // told. On failure, the server message is shown as a toast and neither step happens.
        Disposable disposable = LiveRequests.pkInvite(uid, 1,type)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<LiveRoomInviteBean>(this) {
                    @Override
                    public void handleResult(LiveRoomInviteBean liveLinkInviteBean) {
                        EventBus.getDefault().post(new PKDialogPKIdEvent(liveLinkInviteBean.getPkId()));
                        if (inviteListener != null) {
                            inviteListener.onInvited(icon, nickname);
                        }
                    }

                    @Override
                    public void handleException(Throwable t, String code, String msg) {
                        toastMessage(msg);
                    }
                });
    }
}
