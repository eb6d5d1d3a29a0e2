/*
 * Shows the user's full backpack list in a vertical RecyclerView with pull-to-refresh and lets a
 * row's use button send that item's id to the server. loadData fetches the list through
 * UserInfoApi.getBackpackList and refills backpackItems, the list shared with ChatFrameAdapter.
 * useItem shows the loading overlay, sends the request and, on success, calls loadData so the list
 * reflects the change. hideInitLoadingView clears every indicator these calls may have started and
 * runs on each response.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.BackpackBean;
import com.miroza.userinfo.business.child.backpack.adapter.ChatFrameAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class BackpackItemFragment extends YRBaseFragment {
    private RecyclerView recyclerView;
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private ChatFrameAdapter backpackAdapter;
    /**
     * Same list object passed to ChatFrameAdapter; it is only cleared and refilled, never
     * reassigned, so the adapter and the click handler index the same data.
     */
    private List<BackpackBean> backpackItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_giftlist;
    }

    /**
     * Hides the first-load spinner, the base overlay from showLoadingView and the refresh header
     * together, so one call fits the first load, a pull-to-refresh and a use request alike.
     */
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
        hideLoadingView();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_list);
        backpackAdapter = new ChatFrameAdapter(backpackItems);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(backpackAdapter);
        backpackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_using_now_button) {
                    // The position indexes backpackItems directly; for example, tapping the third
                    // row's button sends the id of backpackItems.get(2).
                    useItem(backpackItems.get(position).getId());
                }
            }

        });
        loadData();
    }


    public void useItem(int item_id) {
        showLoadingView();
        // The item id goes out as a string, and the response passes through
        // RxUtil.handleResponseEx(). The result is typed Void, so only success or failure matters.
        Observable useItem = UserInfoApi.unbindAccount(String.valueOf(item_id)).map(RxUtil.handleResponseEx());
        useItem.subscribeWith(new CommObservableSubscriber<Void>(BackpackItemFragment.this) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                // On failure only the indicators are cleared; no message is shown and the list is
                // left as it was.
                hideInitLoadingView();
            }

            @Override
            public void handleResult(Void result) {
                // On success the overlay stays up until the reload answers, because loadData's
                // handlers call hideInitLoadingView.
                loadData();
            }
        });
    }


    public void loadData() {
        Observable backpack = UserInfoApi.getBackpackList().map(RxUtil.handleResponseEx());
        backpack.subscribeWith(new CommObservableSubscriber<List<BackpackBean>>(BackpackItemFragment.this) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                hideInitLoadingView();
                toastMessage(msg);
            }

            @Override
            public void handleResult(List<BackpackBean> resp) {
                hideInitLoadingView();
                // Refilled in place, replacing the old rows instead of appending to them; an empty
                // response leaves an empty list.
                backpackItems.clear();
                backpackItems.addAll(resp);
                backpackAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
