/*
 * Hosts a refreshable list of recommended users whose layout depends on a type read from the
 * fragment arguments. Type 1 uses RecommendUserListAdapter in a vertical list with video playback
 * and sound controls. Any other type uses AppendAdapter in a two-column grid. Pull-to-refresh,
 * load-more and the retry button all pass the stored pid to the presenter, which calls back into
 * the View methods here. Each of those methods checks the type again to reach whichever adapter
 * was created, because the other adapter field stays null.
 */
package com.minetro.makefriend.business.home.child.append;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.business.home.child.BaseChildFragment;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

public class AppendFragment extends BaseChildFragment<AppendContract.Presenter>
    implements AppendContract.View {

    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvUserList;
    private LoadingView mLoadingInit;
    private RecommendUserListAdapter mUserListAdapter;
    private AppendAdapter mappendListAdapter;
    /**
     * Selects which of the two adapter fields is created and used; every later dispatch depends on
     * it not changing after initEventAndData.
     */
    private int fragmenttype;
    private String fragmentpid;

    /**
     * Stores type and pid in the argument bundle; initEventAndData reads them back with the same
     * keys, so both places must change together.
     */
    public static AppendFragment getFragment(int type, String pid) {
        AppendFragment fragment = new AppendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringHelper.decode(""), type);
        bundle.putString(StringHelper.decode(""), pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_fragment_home_append_user;
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A missing type key falls back to 1, but with no arguments at all the type keeps its
        // field default 0, which selects the grid branch, and the pid stays null.
        if (getArguments() != null) {
            fragmenttype = getArguments().getInt(StringHelper.decode(""), 1);
            fragmentpid = getArguments().getString(StringHelper.decode(""));
        }
        mLoadingInit = mContentView.findViewById(R.id.loading_init);
        mRefreshView = mContentView.findViewById(R.id.refresh_view);
        mRvUserList = mContentView.findViewById(R.id.rv_user_list);

        // Pull-to-refresh reloads page 1; the presenter calls finishRefresh whether that request
        // succeeds or fails.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData(fragmentpid);
            }
        });

        if (fragmenttype == 1) {
            mUserListAdapter = new RecommendUserListAdapter(mActivity, mRvUserList);
            // Load-more requests the next page; the presenter answers with showLoadMoreComplete,
            // showLoadMoreEnd or showLoadMoreFailed to reset the footer.
            mUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getMoreData(fragmentpid);
                }
            }, mRvUserList);
            mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int i1 = view.getId();
                    RecommendUserItem listBean = mUserListAdapter.getItem(position);
                    long id = listBean.getIUserId();
                    if (i1 == R.id.rl_content) {
                        // Playback is paused before the personal center page of the tapped user is
                        // opened.
                        AppendFragment.this.pauseVideoPlayer();
                        NavigationHelper.toPersonalCenter(mActivity, id + "");
                    } else if (i1 == R.id.iv_sound_play) {
                        // A tap on the sound button toggles sound for the video at that position.
                        mUserListAdapter.playOrMuteCurrentVideoSound(position);
                    }
                }
            });

            mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvUserList.setAdapter(mUserListAdapter);

            // The first page is requested only after the adapter is attached, because the
            // presenter's results go straight to that adapter.
            mPresenter.init(fragmentpid);
        }else{
            mappendListAdapter = new AppendAdapter();
            mappendListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getMoreData(fragmentpid);
                }
            }, mRvUserList);
            // In the grid, a tap on the cell opens the user's personal center and a tap on the
            // price area opens the MiZu power dialog.
            mappendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int i1 = view.getId();
                    RecommendUserItem listBean = mappendListAdapter.getItem(position);
                    long id = listBean.getIUserId();
                    if (i1 == R.id.rl_content) {
                        NavigationHelper.toPersonalCenter(mActivity, id + "");
                    } else if (i1 == R.id.ll_mizu_price_dialog) {
                        DialogUtils.showMiZuPowerDialog(mActivity);
                    }
                }
            });
            // Two cells per row.
            mRvUserList.setLayoutManager(new GridLayoutManager(mActivity, 2));
            mRvUserList.setAdapter(mappendListAdapter);

            mPresenter.init(fragmentpid);
        }
    }

    @Override
    public void pauseVideoPlayer() {
        // Only the type 1 adapter plays video, so in grid mode these calls do nothing.
        if (mUserListAdapter != null) {
            mUserListAdapter.pausePlayer();
        }
    }

    @Override
    public void resumeVideoPlayer() {
        if (mUserListAdapter != null) {
            mUserListAdapter.resumePlayer();
        }
    }

    @Override
    public void showByAddMoreList(ArrayList<RecommendUserItem> list) {
        if (fragmenttype == 1) {
            mUserListAdapter.addData(list);
        }else{
            mappendListAdapter.addData(list);
        }
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailedView(String tip) {
        // The retry action starts again from page 1 through init, which shows the loading view
        // again.
        mLoadingInit.showFail(tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init(fragmentpid);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void showList(ArrayList<RecommendUserItem> list) {
        if (fragmenttype == 1) {
            mUserListAdapter.setNewData(list);
        }else{
            mappendListAdapter.setNewData(list);
        }
    }

    @Override
    public void showLoadMoreComplete() {
        if (fragmenttype == 1) {
            mUserListAdapter.loadMoreComplete();
        }else{
            mappendListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreEnd() {
        if (fragmenttype == 1) {
            mUserListAdapter.loadMoreEnd();
        }else{
            mappendListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreFailed() {
        if (fragmenttype == 1) {
            mUserListAdapter.loadMoreFail();
        }else{
            mappendListAdapter.loadMoreFail();
        }
    }

    @Override
    protected AppendContract.Presenter initPresenter() {
        return new AppendPresenter(mActivity, this);
    }
}
