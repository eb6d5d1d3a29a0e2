/*
 * Shows the backpack items of type 8 in a pull-to-refresh list through ChatFrameAdapter and lets
 * the user apply an item from its row button. initEventAndData wires the views, the refresh
 * listener and the button handler, then runs the first loadData. Every refresh and every use
 * attempt, whether it succeeds or fails, ends by calling loadData again. The list field is shared
 * with the adapter, so each load replaces its contents in place and then notifies the adapter.
 * Once a load finishes either way, hideInitLoadingView clears all loading indicators.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class BackpackFragment extends YRBaseFragment {


    /**
     * This list is handed to the adapter when it is created. Keep this same instance and change
     * its contents, because reassigning the field would leave the adapter showing the old list.
     */
    private List<BackpackBean> backpackList = new ArrayList<>();
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RecyclerView recyclerView;
    private ChatFrameAdapter adapter;

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_giftlist;
    }

    /**
     * Called after both success and failure, so the initial spinner, the pull-to-refresh header
     * and the base loading overlay are all cleared and none stays on screen.
     */
    public void hideInitLoadingView(){
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
        refreshLayout.finishRefresh();
        hideLoadingView();
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_list);
        // Must be created before the click listener and the first load, because both use it.
        adapter = new ChatFrameAdapter(backpackList);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row button is the only child view the adapter registers for clicks. The
                // position indexes backpackList directly.
                if (view.getId() == R.id.tv_using_now_button) {
                    useItem(backpackList.get(position).getId());
                }
            }
        });

        // This is the initial load. Later loads come from pulling to refresh or from useItem.
        loadData();
    }

    /**
     * Shows the base loading overlay and sends the item id through UserInfoApi, then reloads the
     * list so the rows are fetched again.
     */
    public void useItem(int id) {
        showLoadingView();
        UserInfoApi.getAuthRealName(id)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<Void>(this) {


                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // On failure the overlay is cleared here, the server message is shown, and
                        // the list is reloaded anyway.
                        hideInitLoadingView();
                        toastMessage(msg);
                        loadData();
                    }

                    @Override
                    public void handleResult(Void response) {
                        // The overlay is not hidden here. It stays until the following load
                        // finishes and calls hideInitLoadingView.
                        loadData();
                    }
                });
    }



    public void loadData(){
        // Requests type 8 and unwraps the response through RxUtil before the subscriber sees it.
        UserInfoApi.getBackpackByType(8)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<BackpackBean>>(this) {


                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // A failed load leaves the previous items on screen and only clears the
                        // indicators.
                        hideInitLoadingView();
                    }

                    @Override
                    public void handleResult(List<BackpackBean> response) {
                        hideInitLoadingView();
                        // The same list is cleared and refilled, then the adapter is notified. An
                        // empty response leaves the list empty.
                        backpackList.clear();
                        backpackList.addAll(response);
                        adapter.notifyDataSetChanged();

                    }
                });
    }


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is supplied, because the fragment calls UserInfoApi itself.
        return null;
    }

}
