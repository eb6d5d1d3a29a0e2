/*
 * Shows the new-user tab as a RecyclerView list with pull-to-refresh, load-more paging and a
 * full-screen loading, empty and failure view, and serves as the NewUserContract.View for
 * NewUserPresenter. initEventAndData finds the views, connects refresh to refreshData, load-more
 * to getMoreData and item child clicks to navigation, sound and dialog actions, then attaches the
 * adapter and calls init. The presenter answers through the show and hide methods here. Video in
 * list rows starts after a full list is set, and is paused or resumed through the adapter.
 */
package com.minetro.makefriend.business.home.child.newuser;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.util.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.business.home.child.BaseChildFragment;
import com.minetro.makefriend.business.home.child.UserItem;
import com.minetro.makefriend.business.home.child.UserListAdapter;
import com.minetro.makefriend.dict.SubTabTypeEnum;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

/**
 * 新人Fragment
 */
public class NewUserFragment extends BaseChildFragment<NewUserContract.Presenter> implements NewUserContract.View {

    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    /**
     * Created in initEventAndData and null before it runs, which is why the video pause and resume
     * methods check it.
     */
    private UserListAdapter mUserListAdapter;
    private RecyclerView mRvUserList;

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_fragment_home_child_new_user;
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLoadingInit = mContentView.findViewById(R.id.loading_init);
        mRefreshView = mContentView.findViewById(R.id.refresh_view);
        mRvUserList = mContentView.findViewById(R.id.rv_user_list);
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        mUserListAdapter = new UserListAdapter(mActivity, mRvUserList);
        mUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvUserList);
        mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                UserItem item = mUserListAdapter.getItem(position);
                long iUserId = item.getIUserId();
                // A tap on the row content pauses video and then opens the user's personal center,
                // with the numeric id passed as a string. A tap on the sound icon toggles sound
                // for that row. A tap on the price area opens a dialog.
                if(id == R.id.rl_content){
                    pauseVideoPlayer();
                    NavigationHelper.toPersonalCenter(mActivity,iUserId+"");
                }else if(id == R.id.iv_sound_play){
                    mUserListAdapter.playOrMuteCurrentVideoSound(position);
                }else if(id == R.id.rl_mizu_price_dialog){
                    DialogUtils.showMiZuPowerDialog(mActivity);
                }
            }
        });
        mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvUserList.setAdapter(mUserListAdapter);
        // Called last: init calls showInitLoadingView at once, so mLoadingInit must already be
        // found, and its results go to the adapter set up above.
        mPresenter.init();
    }

    @Override
    protected NewUserContract.Presenter initPresenter() {
        return new NewUserPresenter(mActivity,this);
    }

    @Override
    public void pauseVideoPlayer() {
        // The null check covers calls that come before initEventAndData has built the adapter.
        if(mUserListAdapter!=null)mUserListAdapter.pausePlayer();
    }

    @Override
    public void resumeVideoPlayer() {
        if(mUserListAdapter!=null)mUserListAdapter.resumePlayer();
    }

    @Override
    public void showByAddMoreList(ArrayList<UserItem> array) {
        mUserListAdapter.addData(array);
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailedView(String desc) {
        // Tapping the failure view retries the whole first load through init, which shows the
        // loading view again.
        mLoadingInit.showFail(desc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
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
    public void showList(ArrayList<UserItem> array) {
        // setNewData replaces the adapter's data, so a refresh result drops any pages that were
        // appended earlier.
        mUserListAdapter.setNewData(array);
        // Autoplay waits 200 ms so the RecyclerView can lay out the new rows before autoPlayVideo
        // runs on them.
        mRvUserList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mUserListAdapter.autoPlayVideo();
            }
        },200);
    }

    @Override
    public void showLoadMoreComplete() {
        mUserListAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        mUserListAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        mUserListAdapter.loadMoreFail();
    }

    @Override
    public String getTitle() {
        return SubTabTypeEnum.NEW.getName();
    }
}
