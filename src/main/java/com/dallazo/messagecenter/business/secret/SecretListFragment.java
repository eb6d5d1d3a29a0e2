/*
 * Shows a paged list of SecretInfo entries with pull-to-refresh and load-more. mCurrentPageIndex
 * is shared state: refresh resets it to 1 before loadData replaces the adapter's data. The
 * load-more callback increments it before loadMoreData appends a page, and error or non-200
 * responses there decrement it again. A LoadingView covers the list during the first load and
 * shows empty or failure states, and the failure state's retry calls loadData. Taps on row child
 * views start a chat, route to two other screens, or open EditRemarkActivity with the row's uid.
 */
package com.dallazo.messagecenter.business.secret;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.SecretInfo;
import com.dallazo.messagecenter.bean.SecretResult;
import com.dallazo.messagecenter.session.SessionHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SecretListFragment extends YRBaseFragment {
    private RecyclerView mRvVideoList;
    private SecretListAdapter mSecretListAdapter;
    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    /**
     * One-based page number sent to MsgApi.getSecretList. It is 1 for the first load and after
     * every refresh.
     */
    private long mCurrentPageIndex = 1;

    /**
     * Loads the page in mCurrentPageIndex and replaces the list. An error or a null response shows
     * the failure view with retry. A 200 with a non-empty list hides the loading view and calls
     * setNewData. A 200 with an empty list, or any other code, toasts the message and shows the
     * empty state.
     */
    private void loadData() {
        MsgApi.getSecretList(mCurrentPageIndex).subscribe(new Observer<BaseNewRespBean<SecretResult>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // Called on both paths so the pull indicator stops even when this was the first
                // load rather than a pull.
                finishRefresh();
                showInitFailedView(StringHelper.decode(""));
            }

            @Override
            public void onNext(BaseNewRespBean<SecretResult> respBean) {
                finishRefresh();

                if (respBean != null) {
                    SecretResult data = respBean.getData();

                    if (respBean.getCode() == 200 && data != null && data.getList() != null && data.getList().size() > 0) {
                        hideInitLoadingView();
                        ArrayList<SecretInfo> list = data.getList();
                        mSecretListAdapter.setNewData(list);
                    } else {
                        toastMessage(respBean.getMessage());
                        mLoadingInit.showEmpty();
                    }

                } else {
                    showInitFailedView(StringHelper.decode(""));
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Appends the page already advanced by the load-more callback. A 200 with rows appends them
     * and marks load-more complete. A 200 with no rows calls loadMoreEnd and leaves the index on
     * that empty page until a refresh resets it.
     */
    private void loadMoreData() {
        MsgApi.getSecretList(mCurrentPageIndex).subscribe(new Observer<BaseNewRespBean<SecretResult>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                mSecretListAdapter.loadMoreFail();
                // Rolls the page back so the next load-more, which increments first, requests the
                // same page again. For example, page 3 fails, the index returns to 2, and the next
                // request is page 3.
                mCurrentPageIndex--;
            }

            @Override
            public void onNext(BaseNewRespBean<SecretResult> respBean) {
                if (respBean != null) {
                    SecretResult data = respBean.getData();

                    if (respBean.getCode() == 200 && data != null) {
                        ArrayList<SecretInfo> list = data.getList();
                        if (list != null && !list.isEmpty()) {
                            mSecretListAdapter.addData(list);
                            mSecretListAdapter.loadMoreComplete();
                        } else {
                            mSecretListAdapter.loadMoreEnd();
                        }
                    } else {
                        mSecretListAdapter.loadMoreFail();
                        mCurrentPageIndex--;
                        toastMessage(respBean.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_secret_list_fragment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * Stops the animation as well as hiding the view, so it does not keep running while hidden.
     */
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The views must be found before the listeners below and loadData use them.
        mLoadingInit = (LoadingView) mContentView.findViewById(R.id.loading_init);
        mRefreshView = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        mRvVideoList = (RecyclerView) mContentView.findViewById(R.id.rv_video_list);

        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPageIndex = 1;
                loadData();
            }
        });

        mSecretListAdapter = new SecretListAdapter();
        // The load-more listener is tied to mRvVideoList here, before the adapter is set on it
        // further down.
        mSecretListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPageIndex += 1;
                loadMoreData();
            }
        }, mRvVideoList);

        mSecretListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                if (id == R.id.im_message_bt) {
                    // Opens a one-to-one session with the row's getYunxin_accid value.
                    SessionHelper.startP2PSession(mActivity, (mSecretListAdapter.getData().get(position)).getYunxin_accid());
                } else if (id == R.id.im_video_bt) {
                    SecretInfo item = mSecretListAdapter.getItem(position);

                    // getItem returns null for an out-of-range position, and the tap is then
                    // ignored.
                    if (item == null) {
                        return;
                    }

                    int fansId = item.getUid();
                    // Routes with two int extras: the constant 1 and the row's uid.
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.withInt(StringHelper.decode(""), 1);
                    routeBuilder.withInt(StringHelper.decode(""), fansId);
                    routeBuilder.navigate(mActivity);

                } else if (id == R.id.ig_dynamic_avatar) {
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    // This route takes the uid as a string extra, unlike the video route, which
                    // passes it as an int.
                    routeBuilder.withString(StringHelper.decode(""), (mSecretListAdapter.getData().get(position)).getUid() + "");
                    routeBuilder.navigate(getContext());
                } else if (id == R.id.iv_edit) {
                    Intent intent = new Intent(mActivity, EditRemarkActivity.class);
                    SecretInfo item = mSecretListAdapter.getItem(position);
                    // Passes the uid as a string, which EditRemarkActivity reads with
                    // getStringExtra under the same decoded key.
                    intent.putExtra(StringHelper.decode(""), item.getUid() + "");
                    startActivity(intent);
                }
            }
        });
        mRvVideoList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvVideoList.setAdapter(mSecretListAdapter);

        // The loading view is shown before the first request. Only a success with rows hides it.
        showInitLoadingView();
        loadData();
    }

    /**
     * The retry calls loadData directly without switching back to the loading state, so the
     * failure view stays until a response arrives.
     */
    public void showInitFailedView(String info) {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showFail(info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public void showInitLoadingView() {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }
}
