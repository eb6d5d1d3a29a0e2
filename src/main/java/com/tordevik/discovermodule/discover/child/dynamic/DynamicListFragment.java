/*
 * Shows a pull-to-refresh, paged list of user dynamics and acts as the view side of an MVP pair:
 * user actions go to DynamicListPresenter, and the presenter answers through the DynamicListView
 * methods, which switch the LoadingView state, replace or append adapter data, set the load-more
 * footer, or end the refresh. initEventAndData wires views and listeners before calling
 * mPresenter.init(), and onStart refreshes again on each later start. Taps on item children branch
 * first on the view id and then on the item's detail type.
 */
package com.tordevik.discovermodule.discover.child.dynamic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.adapter.DynamicAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

/**
 * 发现-动态列表Fragment
 */

public class DynamicListFragment extends YRBaseFragment<DynamicListPresenter> implements DynamicListView{
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private DynamicAdapter adapter;
    /**
     * Stays false until the first onStart finishes, so that first start, which follows init(),
     * does not load a second time; every later onStart, such as after a launched screen closes,
     * refreshes.
     */
    private boolean started;

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showInitFailedView(String message) {
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the same initial load again through the presenter.
                mPresenter.init();
            }
        });
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void showLoadMoreFailed() {
        // These three map the presenter's page result onto the adapter footer: loadMoreFail shows
        // a retry state, loadMoreEnd stops further requests, and loadMoreComplete allows the next
        // request.
        adapter.loadMoreFail();
    }

    @Override
    public void showList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> data) {
        // setNewData replaces all rows, while addData below appends after the existing ones.
        adapter.setNewData(data);
    }

    @Override
    public void showByAddMoreList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> data) {
        adapter.addData(data);
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }
    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    protected DynamicListPresenter initPresenter() {
        return new DynamicListPresenterImpl(mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_base_refresh_fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        refreshLayout = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_video_list);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                mPresenter.refreshData();
            }
        });
        adapter = new DynamicAdapter(mActivity,recyclerView);
        adapter.setEditMode(true);
        // The adapter calls this when the list is scrolled to its end, using recyclerView to watch
        // the scrolling; the presenter answers with one of the load-more methods.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // position is the row index at tap time, and every branch below uses it to read
                // that row's data from the adapter.
                int i = view.getId();
                if (i ==R.id.one_image){
                    if (adapter.getData().get(position).getDetail_type()==1){//视频跳转
                        DiscoverRouter.openVideoShow(getActivity(),adapter.getData().get(position),0);

                    }else if (adapter.getData().get(position).getDetail_type()==2){//图片跳转
                        // Example: an image dynamic at row 4 opens with position 4, fromIndex 0
                        // and its dynamic id; the pop button below opens the same screen with 0
                        // and 1 instead.
                        DiscoverRouter.openDynamicListImage(getActivity(),position , 0,adapter.getData().get(position).getDynamic_id());
                    }

                }else if (i==R.id.tx_delete_dynamic){
                    // Deletion waits for confirmation: only the positive button asks the presenter
                    // to delete, and the negative button does nothing.
                    CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(getContext());
                    builder.setMessage(StringHelper.decode(""));
                    builder.setGravity(Gravity.CENTER);
                    builder.setPositiveText(StringHelper.decode(""));
                    builder.setNegativeText(StringHelper.decode(""));
                    builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPosClick() {
                            // The presenter gets both the dynamic id and the row position, the
                            // position being what removeItem takes to drop the row.
                            mPresenter.deleteDynamic(adapter.getData().get(position).getDynamic_id(),position);
                        }

                        @Override
                        public void onNegClick() {

                        }
                    });
                    builder.create().show();
                }else if (i==R.id.follow_bt){
                    toastMessage(String.format(StringHelper.decode("")));
                }
                else if (i==R.id.iv_btn_pop){
                    GetUserDynamicDataRespBean.UserDynamicData dd = adapter.getData().get(position);
                    if (dd.getDetail_type()==1){//视频跳转
                        // The pop button passes fromMore 1, where the image tap above passes 0.
                        DiscoverRouter.openVideoShow(getActivity(),dd,1);

                    }else if (dd.getDetail_type()==2){//图片跳转
                        DiscoverRouter.openDynamicListImage(getActivity(),0 , 1,adapter.getData().get(position).getDynamic_id());
                    }else {
                        // other detail types open a routed page with a fixed int value and the dynamic id
                        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
                        provider.withInt(StringHelper.decode(""),3);
                        provider.withInt(StringHelper.decode(""),dd.getDynamic_id());
                        provider.start(mActivity);
                    }

                }else if (i==R.id.iv_say_hi){//hi招呼
                    toastMessage(StringHelper.decode(""));
                }
            }
        });

       // The layout manager and adapter are set before init(), so the first presenter callback
       // finds the adapter ready.
       recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        mPresenter.init();

    }

    @Override
    public void onStart() {
        super.onStart();
        if(mPresenter!=null&&started){
            mPresenter.refreshData();
        }
        started = true;
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-to-refresh indicator started by the OnRefreshListener above.
        refreshLayout.finishRefresh();
    }

    @Override
    public void removeItem(int position) {
        // Removes the row at position from the adapter, which also notifies the RecyclerView.
        adapter.remove(position);
    }
}
