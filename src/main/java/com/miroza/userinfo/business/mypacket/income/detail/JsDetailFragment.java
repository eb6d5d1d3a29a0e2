/*
 * Shows the detail list for one channel tab, with a full-screen loading view for the first load
 * and pull-to-refresh for later loads. newInstance stores the tab in the fragment's arguments.
 * initEventAndData reads the tab back, builds the views and asks the presenter to load that tab.
 * The presenter then reports back through the view methods here, and a failed first load offers a
 * retry that calls loadData again with the same tab.
 */
package com.miroza.userinfo.business.mypacket.income.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.MiLiJSDetailBean;
import com.miroza.userinfo.constant.ChannelType;
import com.miroza.userinfo.constant.IncomeTabs;

import java.util.ArrayList;

public class JsDetailFragment extends YRBaseFragment<IncomeDetailPresenter> implements IncomeDetailView {
    private static final String ARG_TAB = StringHelper.decode("");

    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created with the fragment, so it exists before initView attaches it and before any showList
     * call.
     */
    private JsDetailAdapter adapter = new JsDetailAdapter();
    /**
     * The channel this fragment lists; it is written to saved state so it survives recreation.
     */
    private ChannelType tab;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_mili_income_detail_js_child;
    }

    /**
     * Must run after the content view exists and before the presenter reports back, since the
     * callbacks below use these fields.
     */
    private void initView() {
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_video_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull gesture reloads through refreshData, which skips the full-screen loading
                // view that loadData shows.
                mPresenter.refreshData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public CharSequence getTitle() {
        return IncomeTabs.JSDetail.getName();
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARG_TAB, tab);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            tab = (ChannelType) getArguments().getSerializable(ARG_TAB);
        }
        // Saved state is read after the arguments, so after recreation the saved tab replaces the
        // one from newInstance.
        if (savedInstanceState != null){
            tab = (ChannelType) savedInstanceState.getSerializable(ARG_TAB);
        }
        initView();
        // initView has to come first because loadData at once calls showInitLoadingView, which
        // uses loadingView.
        mPresenter.loadData(this.tab);
    }

    @Override
    public void startRefresh() {
        refreshLayout.autoRefresh(100);
    }

    @Override
    public void showDataEmpty() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String info) {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showFail(info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the tab field, so it reloads the same channel the first load asked
                // for.
                mPresenter.loadData(tab);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showList(ArrayList<MiLiJSDetailBean.ListBean> shopBeanList) {
        // setNewData replaces the adapter's whole list rather than appending, so each result shows
        // only its own rows.
        adapter.setNewData(shopBeanList);
    }

    public static JsDetailFragment newInstance(ChannelType tab) {
        JsDetailFragment f = new JsDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable(ARG_TAB, tab);
        f.setArguments(b);
        return f;
    }

    @Override
    protected IncomeDetailPresenter initPresenter() {
        return new JsDetailPresenter(mActivity, this);
    }

}
