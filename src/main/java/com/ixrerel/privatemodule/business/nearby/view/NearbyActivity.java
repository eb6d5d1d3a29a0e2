/*
 * Screen that lists nearby users. It passes pull-to-refresh, load-more and row taps to
 * NearbyPresenter, and carries out the presenter's NearbyContract.View callbacks. The LoadingView
 * overlay covers the initial loading, failed and empty states. The refresh layout and the
 * adapter's footer cover later loads. Setup runs in initEventAndData: find the views, attach the
 * listeners and the adapter, start the first load, then check a permission. The adapter is
 * attached before the first load starts, so results always have a list to go into.
 */
package com.ixrerel.privatemodule.business.nearby.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.permission.RxPermissions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.business.nearby.NearbyContract;
import com.ixrerel.privatemodule.business.nearby.NearbyPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class NearbyActivity extends YRBaseActivity<NearbyContract.Presenter> implements NearbyContract.View {

    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvUserList;

    private NearbyAdapter mNearbyAdapter;

    /**
     * Checks a single permission whose name comes from StringHelper.decode. If it is not granted,
     * a dialog asks the user, and only its positive button sends the system request.
     */
    private void requestPermissions(){
        RxPermissions rxPermissions = new RxPermissions(mContext);
        boolean granted = rxPermissions.isGranted(StringHelper.decode(""));
        if (!granted){
            CommonAlertDialog.AlertDialogBuilder alertDialogBuilder = new CommonAlertDialog.AlertDialogBuilder(mContext);
            alertDialogBuilder.setMessage(StringHelper.decode(""));
            alertDialogBuilder.setNegativeText(StringHelper.decode(""));
            alertDialogBuilder.setPositiveText(StringHelper.decode(""));
            alertDialogBuilder.setGravity(Gravity.CENTER);
            alertDialogBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        // The negative button only closes the dialog, so the screen keeps working
                        // without the permission.
                        @Override
                        public void onNegClick() {
                        }

                        @Override
                        public void onPosClick() {
                            rxPermissions.request(StringHelper.decode("")).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // A denial with no rationale to show means the system will not
                                    // ask again. Only in that case is the user told through a
                                    // toast.
                                    boolean b = rxPermissions.shouldShowRequestPermissionRationaleImplementation(mContext, StringHelper.decode(""));
                                    if (!aBoolean && !b) {
                                        toastMessage(StringHelper.decode(""));
                                    }
                                }
                            });
                        }
                    });
            // Touching outside the dialog does not close it, so the user has to pick one of its
            // buttons.
            alertDialogBuilder.setCanceledOnTouchOutside(false);
            alertDialogBuilder.create().show();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.private_fragment_nearby;
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mLoadingInit = findViewById(R.id.loading_init);
        mRefreshView = findViewById(R.id.refresh_view);
        mRvUserList = findViewById(R.id.rv_user_list);

        // A pull reloads from page 1 through the presenter. The presenter calls finishRefresh on
        // both success and failure, which ends the indicator.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        mNearbyAdapter = new NearbyAdapter();
        // Passing mRvUserList lets the adapter watch that list's scrolling and ask for the next
        // page when the footer is reached.
        mNearbyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvUserList);
        mNearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position, and its user id is handed to the
                // router.
                NearbyUserItem nearbyUserItem = mNearbyAdapter.getItem(position);
                ActivityRouter.openPage(mContext, nearbyUserItem.getIUserId());
            }
        });
        mRvUserList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvUserList.setAdapter(mNearbyAdapter);

        // The first load starts before the permission prompt, so the list request does not wait
        // for the user's answer.
        mPresenter.init();

        requestPermissions();
    }

    @Override
    public void showByAddMoreList(ArrayList<NearbyUserItem> userList) {
        // Appends a loaded page after the rows already shown.
        mNearbyAdapter.addData(userList);
    }

    @Override
    public void showDataEmpty() {
        // Shows the empty state on the same overlay used for the initial loading and failure
        // states.
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailedView(String errorMessage) {
        mLoadingInit.setVisibility(View.VISIBLE);
        // The retry action calls init, which resets paging to page 1 and shows the loading overlay
        // again.
        mLoadingInit.showFail(errorMessage, new View.OnClickListener() {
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
    public void showList(ArrayList<NearbyUserItem> userList) {
        // Replaces all rows, which is used for the first load and for every refresh.
        mNearbyAdapter.setNewData(userList);
    }

    @Override
    public void showLoadMoreComplete() {
        // Ends the footer's loading state so the next scroll to the bottom can ask for another
        // page.
        mNearbyAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        // Shows the footer's no-more-data state after an empty page.
        mNearbyAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        // Shows the footer's failed state after a load-more error. The presenter has already put
        // the page index back for a retry.
        mNearbyAdapter.loadMoreFail();
    }

    @Override
    protected NearbyContract.Presenter initPresenter() {
        return new NearbyPresenter(mContext, this);
    }
}
