/*
 * Shows a paged list of game entries with pull-to-refresh, load-more and an auto-call toggle, as
 * the View half of GameListContract. initEventAndData wires widgets and listeners, and
 * initPresenter supplies a GameListPresenter. initEventAndData ends by calling init on that
 * presenter, which then drives the loading overlay, list contents and load-more footer through the
 * show and finish callbacks. Row clicks open a chat, send a video invite or navigate to a router
 * target with the user id. The public init method lets the parent pager force a reload.
 */
package com.dallazo.messagecenter.business.gentry;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.GetGentryListRespBean;
import com.dallazo.messagecenter.business.gentry.adapter.GentryListAdapter;
import com.dallazo.messagecenter.session.SessionHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

public class GameListFragment extends YRBaseFragment<GameListContract.Presenter> implements GameListContract.View {

    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvVideoList;
    private GentryListAdapter mGentryListAdapter;
    private Button mBtnAutoCall;

    /**
     * Local copy of the auto-call switch: true means on, matching autoCall value 2 in the app init
     * data.
     */
    private boolean mIsOpen = false;


    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected GameListContract.Presenter initPresenter() {
        return new GameListPresenter(mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_gentry_list_fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLoadingInit = mContentView.findViewById(R.id.loading_init);
        mRefreshView = mContentView.findViewById(R.id.refresh_view);
        mRvVideoList = mContentView.findViewById(R.id.rv_video_list);
        mBtnAutoCall = mContentView.findViewById(R.id.btn_auto_call);

        int autoCall = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAutoCall();
        mIsOpen = autoCall == 2;

        // Only autoCall values 1 (off) and 2 (on) show the button; any other value hides it. For
        // example, 0 leaves the button gone and mIsOpen false.
        if (autoCall == 1 || autoCall == 2) {
            mBtnAutoCall.setVisibility(View.VISIBLE);
        } else {
            mBtnAutoCall.setVisibility(View.GONE);
        }

        mBtnAutoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the local flag before the request, so the presenter is told the new
                // desired state. Starting from autoCall 1, one click sends open=true.
                mIsOpen = mIsOpen ? false : true;
                mPresenter.changeAutoCallStatus(mIsOpen);
            }
        });

        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1; the presenter closes the spinner through finishRefresh on both
                // success and failure.
                mPresenter.refreshData();
            }
        });

        mGentryListAdapter = new GentryListAdapter(1);
        // The adapter requests more when mRvVideoList reaches the end of the loaded rows. The
        // presenter answers with showLoadMoreComplete, showLoadMoreEnd or showLoadMoreFailed.
        mGentryListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvVideoList);
        mGentryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row has three clickable children. The message button opens a one-to-one
                // session by the row's yunxin_accid, the video button sends an invite for the
                // row's user id, and the avatar routes with that id as a string extra.
                if (view.getId() == R.id.im_message_bt) {
                    SessionHelper.startP2PSession(mActivity, mGentryListAdapter.getData().get(position).getYunxin_accid());
                } else if (view.getId() == R.id.im_video_bt) {
                    GetGentryListRespBean.GentryData data = mGentryListAdapter.getItem(position);
                    // A null item ends the handler without sending an invite.
                    if (data == null) {
                        return;
                    }
                    int uid = data.getUser_id();
                    mPresenter.sendInviteAVChatMsg(String.valueOf(uid));
                } else if (view.getId() == R.id.ig_dynamic_avatar) {
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    int uid = mGentryListAdapter.getData().get(position).getUser_id();
                    builder.withString(StringHelper.decode(""), uid + "");
                    builder.navigate(getContext());
                }
            }
        });
        //进入本地IM
        mGentryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SessionHelper.startP2PSession(mActivity, mGentryListAdapter.getData().get(position).getYunxin_accid());
            }
        });

        mRvVideoList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvVideoList.setAdapter(mGentryListAdapter);


        // Starts the first load, which shows the loading overlay and requests page 1.
        mPresenter.init();
    }

    @Override
    public void showInitLoadingView() {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
    }

    @Override
    public void showInitFailedView(String msg) {
        // Retry from the failure view repeats the full initial load, overlay included.
        mLoadingInit.showFail(msg, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.showEmpty();
    }

    @Override
    public void showList(ArrayList<GetGentryListRespBean.GentryData> list) {
        // Replaces all rows; used for the first page and for refresh.
        mGentryListAdapter.setNewData(list);
    }

    @Override
    public void showByAddMoreList(ArrayList<GetGentryListRespBean.GentryData> list) {
        // Appends a later page after the existing rows.
        mGentryListAdapter.addData(list);
    }

    @Override
    public void showLoadMoreEnd() {
        mGentryListAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        mGentryListAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreComplete() {
        mGentryListAdapter.loadMoreComplete();
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void updateBtnAutoCallText(String text) {
        mBtnAutoCall.setText(text);
    }


    /**
     * Entry point for the parent pager when it is shown again. It refreshes page 1 without the
     * loading overlay and does nothing while mPresenter is null.
     */
    public void init(){
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }
}
