/*
 * Shows a paged list of users, with the endpoint chosen by an int extra read in initData (default
 * 1). Type 2 uses getUserItemDataByType and type 3 uses getUserItemData, while any other value
 * sends no request and leaves the title unchanged. initView must run before initData because
 * getData and the title switch use the views found there. Page 1 replaces the list and toggles an
 * empty tip, and later pages are appended through the adapter's load-more callback, which advances
 * page.
 */
package com.miroza.userinfo.business.child.checkfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetUserItemDataResp;
import com.miroza.userinfo.bean.UserItemData;

import java.util.ArrayList;
import java.util.List;

public class CheckFriendActivity extends YRBaseActivity {
    private TopBarView topBar;
    private RecyclerView friendRecycler;
    private RelativeLayout emptyTip;
    private int listType;
    /**
     * Only cleared on page 1 and never filled; the shown rows live in the adapter.
     */
    List<UserItemData> users = new ArrayList<>();
    private int page = 1;
    /**
     * Created with the field so initView can attach listeners before any data arrives.
     */
    private FollowAdapter friendAdapter = new FollowAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_check_friend;
    }


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        initData();
    }

    public void initData() {
        // The default of 1 matches neither switch, so without an extra of 2 or 3 nothing is
        // loaded.
        listType = getIntent().getIntExtra(StringHelper.decode(""), 1);
        page = 1;
        getData();
        switch (listType) {
            case 2:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 3:
                topBar.setTitle(StringHelper.decode(""));
                break;
        }
    }

    public void initView() {
        topBar = findViewById(R.id.title);
        emptyTip = findViewById(R.id.empty_tip);
        friendRecycler = findViewById(R.id.friend_fans_recycle_list);

        // Advances page before getData, so the request asks for the next page.
        friendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        }, friendRecycler);

        friendRecycler.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserItemData userItemData = (UserItemData) adapter.getItem(position);
                NavigationHelper2.openUserDetailPage(mContext, String.valueOf(userItemData.getUser_id()));
            }
        });
    }



    private void getData() {
        CommObservableSubscriber<GetUserItemDataResp> commObservableSubscriber = new CommObservableSubscriber<GetUserItemDataResp>(this) {
            @Override
            public void handleException(Throwable e, String errorCode, String msg) {
                // Stepping page back lets the next load-more request the same page again.
                page--;
                toastMessage(msg);
                friendAdapter.loadMoreFail();
            }

            @Override
            public void handleResult(GetUserItemDataResp result) {
                // Page 1 replaces the adapter's data and shows the empty tip when there are no
                // users. The adapter is attached to the RecyclerView only when the list has items.
                if (page == 1) {
                    users.clear();
                    friendAdapter.setNewData(result.getUser_lists());
                    if (result.getUser_lists().size() == 0) {
                        emptyTip.setVisibility(View.VISIBLE);
                        friendRecycler.setVisibility(View.GONE);
                    } else {
                        emptyTip.setVisibility(View.GONE);
                        friendRecycler.setVisibility(View.VISIBLE);
                        friendRecycler.setAdapter(friendAdapter);
                    }
                } else {
                    friendAdapter.addData(result.getUser_lists());
                    // An empty later page ends paging; otherwise the adapter may request more.
                    if (result.getUser_lists().isEmpty()) friendAdapter.loadMoreEnd(); else friendAdapter.loadMoreComplete();
                    emptyTip.setVisibility(View.GONE);
                    friendRecycler.setAdapter(friendAdapter);
                }

            }
        };

        // The response is mapped through RxUtil.handleResponseEx, and the outcome then reaches
        // handleResult or handleException above.
        switch (listType) {
            case 2:
                UserInfoApi.getUserItemDataByType(page)
                        .map(RxUtil.handleResponseEx())
                        .subscribe(commObservableSubscriber);
                break;
            case 3:
                UserInfoApi.getUserItemData(page)
                        .map(RxUtil.handleResponseEx())
                        .subscribe(commObservableSubscriber);
                break;
        }
    }
}
