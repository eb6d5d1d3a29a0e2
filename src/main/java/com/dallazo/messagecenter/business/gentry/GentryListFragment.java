/*
 * Shows a paged list of GentryData rows with pull-to-refresh, load-more and an optional auto-call
 * toggle button, acting as the view side of GentryListContract. initEventAndData binds the views
 * and reads the app-wide autoCall value to set the button's visibility and starting state. It then
 * wires the refresh, load-more and click listeners to the presenter and asks the presenter to
 * init. The presenter calls back into the show and hide methods, which drive the LoadingView
 * overlay, the refresh header and the adapter's load-more footer. Row taps open a P2P chat or
 * route to other screens keyed by the row's user id.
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

public class GentryListFragment extends YRBaseFragment<GentryListContract.Presenter> implements GentryListContract.View {
    private LoadingView      mLoadingInit;//初始化展示的View
    private YRRefreshLayout mRefreshView;//下拉刷新
    private RecyclerView     mRvVideoList;//视频列表
    private Button           mBtnAutoCall;
    private GentryListAdapter mGentryListAdapter;


    /**
     * Local copy of the auto-call state. It is true only when the stored autoCall value is 2, and
     * it is flipped on each button press before being sent to the presenter.
     */
    private boolean mIsOpen = false;

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh header. The presenter calls this after a refresh succeeds or
        // fails, and also after a load-more page arrives.
        mRefreshView.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_gentry_list_fragment;
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
    }

    /**
     * Reloads from outside the fragment through refreshData, so the list restarts at page one
     * without the initial loading overlay. It does nothing before the presenter exists.
     */
    public void init() {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLoadingInit = mContentView.findViewById(R.id.loading_init);
        mRefreshView = mContentView.findViewById(R.id.refresh_view);
        mRvVideoList = mContentView.findViewById(R.id.rv_video_list);
        mBtnAutoCall = mContentView.findViewById(R.id.btn_auto_call);

        int autoCall = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAutoCall();
        // A value of 2 starts the toggle as on and 1 shows it as off. Any other value hides the
        // button, so its click listener can only fire when autoCall is 1 or 2.
        mIsOpen = autoCall == 2;
        if (autoCall ==1||autoCall==2){
            mBtnAutoCall.setVisibility(View.VISIBLE);
        }else {
            mBtnAutoCall.setVisibility(View.GONE);
        }

        mBtnAutoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the request so the presenter receives the new desired
                // state. The button text changes only if the request succeeds.
                mIsOpen = !mIsOpen;
                mPresenter.changeAutoCallStatus(mIsOpen);
            }
        });

        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        mGentryListAdapter = new GentryListAdapter(2);
        // Load-more is attached to the RecyclerView. Each trigger asks the presenter for the next
        // page, and the presenter answers with showLoadMoreComplete, showLoadMoreEnd or
        // showLoadMoreFailed.
        mGentryListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvVideoList);

        mGentryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // One child listener serves three buttons by view id, and any other id is ignored.
                int id = view.getId();
                if(id == R.id.im_message_bt){//进入im聊天页
                    SessionHelper.startP2PSession(mActivity,mGentryListAdapter.getData().get(position).getYunxin_accid());
                }else if(id == R.id.im_video_bt){
                    GetGentryListRespBean.GentryData item = mGentryListAdapter.getItem(position);
                    // getItem returns null for a position outside the data, so a stale position is
                    // dropped instead of routing without a user.
                    if(item == null){
                        return;
                    }
                    int userId = item.getUser_id();
                    // The route path and extra keys are decoded at run time by StringHelper. The
                    // video route gets a fixed int 1 plus the user id as an int, while the avatar
                    // route below passes the id as a string.
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.withInt(StringHelper.decode(""),1);
                    routeBuilder.withInt(StringHelper.decode(""),userId);
                    routeBuilder.navigate(mActivity);

                }else if(id == R.id.ig_dynamic_avatar){
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.withString(StringHelper.decode(""),mGentryListAdapter.getData().get(position).getUser_id()+"");
                    routeBuilder.navigate(getContext());
                }
            }
        });

        mGentryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap elsewhere on the row opens the same P2P chat as the message button.
                SessionHelper.startP2PSession(mActivity,mGentryListAdapter.getData().get(position).getYunxin_accid());
            }
        });

        mRvVideoList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvVideoList.setAdapter(mGentryListAdapter);

        /** 初始化数据 */
        mPresenter.init();
    }

    @Override
    public void showByAddMoreList(ArrayList<GetGentryListRespBean.GentryData> datas) {
        // Appends a later page below the rows already shown.
        mGentryListAdapter.addData(datas);
    }

    @Override
    public void showDataEmpty() {
        // Reached when the first load or a refresh returns a null or empty page.
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailedView(String msg) {
        // The retry button reruns the presenter's full init, which resets to page one and shows
        // the loading overlay again.
        mLoadingInit.showFail(msg,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        // Made visible before showLoading because hideInitLoadingView sets it to GONE.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
    }

    @Override
    public void showList(ArrayList<GetGentryListRespBean.GentryData> datas) {
        // Replaces the whole list. Both init and refresh use this for page one.
        mGentryListAdapter.setNewData(datas);
    }

    @Override
    public void showLoadMoreComplete() {
        mGentryListAdapter.loadMoreComplete();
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
    public void updateBtnAutoCallText(String str) {
        // Called only after the server accepts a toggle, with the text the presenter chose for the
        // new state.
        mBtnAutoCall.setText(str);
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected GentryListContract.Presenter initPresenter() {
        return new GentryListPresenter(mActivity,this);
    }
}
