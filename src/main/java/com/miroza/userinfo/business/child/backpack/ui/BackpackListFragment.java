/*
 * Lists backpack entries fetched with UserInfoApi.getBackpackList(7) in a single column using
 * ChatFrameAdapter. It reloads on pull-to-refresh and after a successful use. Only a tap on a
 * row's tv_using_now_button child acts: useItem sends that row's id, and on success the reload
 * takes the row's state from the server. The items list is shared with the adapter and refilled in
 * place. After each request, hideInitLoadingView closes the spinner, the base loading view and the
 * refresh indicator.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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

/**
 * 宝贝背包 - 物品列表fragment
 */
public class BackpackListFragment extends YRBaseFragment {

    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RecyclerView recyclerView;
    /**
     * Shared with ChatFrameAdapter, so the click position indexes it directly and it must be
     * refilled, not reassigned.
     */
    private List<BackpackBean> items = new ArrayList<>();
    private ChatFrameAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the gift fragment and so relies on the same ids: loading_init,
        // refresh_view and rv_list.
        return R.layout.userinfo_fragment_giftlist;
    }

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

        adapter = new ChatFrameAdapter(items);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                int id = view.getId();

                // Clicks on any other child view of a row are ignored.
                if (id == R.id.tv_using_now_button) {
                    useItem(items.get(position).getId());
                }
            }
        });

        loadData();

    }

    /**
     * On failure this only clears the loading views, with no toast and no reload, unlike
     * exchangeItem in the gift fragment.
     */
    public void useItem(int itemId) {
        showLoadingView();
        UserInfoApi.getAuthRealName(itemId).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String message) {
                hideInitLoadingView();
            }

            @Override
            public void handleResult(Void aVoid) {
                loadData();
            }
        });
    }

    public void loadData() {
        UserInfoApi.getBackpackList(7).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<BackpackBean>>(this) {

            @Override
            public void handleException(Throwable throwable, String code, String message) {
                // A failed load toasts the server message and keeps the rows already shown.
                hideInitLoadingView();
                toastMessage(message);
            }

            @Override
            public void handleResult(List<BackpackBean> items) {

                hideInitLoadingView();
                // The qualified name is needed because the parameter items shadows the field;
                // without it, clear would empty the response list and addAll would then add
                // nothing.
                BackpackListFragment.this.items.clear();
                BackpackListFragment.this.items.addAll(items);
                adapter.notifyDataSetChanged();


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
