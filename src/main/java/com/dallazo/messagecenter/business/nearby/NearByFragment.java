/*
 * Shows a pull-to-refresh, paged list of nearby users and hands all loading to NearbyPresenter,
 * which reports back through the NearbyContract.View methods here. initEventAndData wires the
 * views and adapter before calling mPresenter.init(). A pull calls refreshData, reaching the list
 * end calls getMoreData, and a tap opens that user's homepage. It also shows a floating button to
 * some users, which an EventBus RefreshHintEvent hides, and asks for a permission through a dialog
 * when it is not yet granted.
 */
package com.dallazo.messagecenter.business.nearby;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.permission.RxPermissions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.business.nearby.view.NearbyAdapter;
import com.dallazo.messagecenter.business.nearby.view.NearbyUserItem;
import com.dallazo.messagecenter.util.NavigationHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearByFragment extends YRBaseFragment<NearbyContract.Presenter> implements NearbyContract.View {
    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvUserList;
    /**
     * Holds the shown users; showList replaces its data and showByAddMoreList appends a page to
     * it.
     */
    private NearbyAdapter mNearbyAdapter;

    @Override
    protected NearbyContract.Presenter initPresenter() {
        return new NearbyPresenter(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_fragment_nearby;
    }

    @Override
    public CharSequence getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // a second run of this method would otherwise do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The floating button is made visible only when isGoddess2 is false and the user info
        // reports no recharge; otherwise it keeps its layout visibility.
        if (!UserInfoManager.getInstance(mActivity).isGoddess2() && !UserInfoManager.getInstance(mActivity).getUserInfo().getIsRecharge()) {
            View view = mContentView.findViewById(R.id.iv_floating_window);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The route gets two integer extras, both 0, before it navigates from the host
                    // activity.
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.putExtra(StringHelper.decode(""), 0);
                    routeBuilder.putExtra(StringHelper.decode(""), 0);
                    routeBuilder.navigate(mActivity);
                }
            });
        }
        mLoadingInit = mContentView.findViewById(R.id.loading_init);
        mRefreshView = mContentView.findViewById(R.id.refresh_view);
        mRvUserList = mContentView.findViewById(R.id.rv_user_list);

        // A pull makes the presenter reload from page 1, and the presenter ends the spinner
        // through finishRefresh.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        mNearbyAdapter = new NearbyAdapter();
        // The adapter fires this when the list scrolls near its end; the presenter answers with
        // showLoadMoreComplete, showLoadMoreEnd or showLoadMoreFailed to set the footer state.
        mNearbyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvUserList);
        mNearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row's user id is read
                // straight from it.
                NavigationHelper.toUserHomepageActivity(mActivity, mNearbyAdapter.getItem(position).getIUserId());
            }
        });
        mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvUserList.setAdapter(mNearbyAdapter);

        // Runs only after the adapter and views are set, since the presenter's callbacks write
        // into them.
        mPresenter.init();
        requestPermissions();

    }


    @Override
    public void showList(ArrayList<NearbyUserItem> data) {
        mNearbyAdapter.setNewData(data);
    }

    @Override
    public void showByAddMoreList(ArrayList<NearbyUserItem> data) {
        mNearbyAdapter.addData(data);
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.showEmpty();
    }

    @Override
    public void showLoadMoreComplete() {
        mNearbyAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        mNearbyAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        mNearbyAdapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void showInitLoadingView() {
        // The view is shown and animated here and hidden with its animation stopped in
        // hideInitLoadingView, so the two stay paired.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    public void showInitFailedView(String msg) {
        mLoadingInit.setVisibility(View.VISIBLE);
        // The retry button calls init again, which resets paging to page 1.
        mLoadingInit.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.init();
            }
        });
    }

    private void requestPermissions() {
        final RxPermissions rxPermissions = new RxPermissions(mActivity);
        // The dialog appears only while the permission is missing; once it is granted, this method
        // does nothing.
        if (!rxPermissions.isGranted(StringHelper.decode(""))) {
            CommonAlertDialog.AlertDialogBuilder alertDialogBuilder = new CommonAlertDialog.AlertDialogBuilder(mActivity);
            alertDialogBuilder.setMessage(StringHelper.decode(""));
            alertDialogBuilder.setNegativeText(StringHelper.decode(""));
            alertDialogBuilder.setPositiveText(StringHelper.decode(""));
            alertDialogBuilder.setGravity(Gravity.CENTER);
            alertDialogBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                @Override
                public void onPosClick() {
                    rxPermissions.request(StringHelper.decode("")).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // The toast appears only when the request was denied and no rationale
                            // may be shown, which on Android means further requests will not bring
                            // up the system prompt.
                            if (!granted && !rxPermissions.shouldShowRequestPermissionRationaleImplementation(mActivity, StringHelper.decode(""))) {
                                toastMessage(StringHelper.decode(""));
                            }
                        }
                    });
                }

                // Declining does nothing here; the permission stays ungranted and the check runs
                // again the next time initEventAndData runs.
                @Override
                public void onNegClick() {

                }
            });
            // Touches outside cannot dismiss the dialog, so the user has to answer through one of
            // its two buttons.
            alertDialogBuilder.setCanceledOnTouchOutside(false);
            alertDialogBuilder.create().show();
        }

    }

    /**
     * Delivered on the main thread because it changes a view's visibility; it hides the floating
     * button whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintWindow(RefreshHintEvent refreshHintEvent) {
        mContentView.findViewById(R.id.iv_floating_window).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData so the bus stops holding this fragment
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
