/*
 * Screen that lists interaction messages with pull-to-refresh and load-more, handing each user
 * action to the presenter and drawing whatever state the presenter reports back. Setup in
 * initEventAndData wires the refresh layout, the adapter's load-more and child-click callbacks,
 * and the top-bar menu, then calls the presenter's init for the first load. Tapping a message's
 * detail area marks it read and opens the post it refers to, and tapping the sender's nickname may
 * open that user's page. The image menu opens a top-right dialog whose single action clears the
 * whole list through the presenter.
 */
package com.dallazo.messagecenter.business.interaction.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.resp.GetInteractionMessageItemResp;
import com.dallazo.messagecenter.business.interaction.InteractionMessageAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.UserInfoManager;
import com.quanevia.uikit.TopBarView;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;

public class InteractionMessagesActivity extends YRBaseActivity<InteractionMesagesContract.Presenter> implements InteractionMesagesContract.View {
    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvVideoList;

    private InteractionMessageAdapter mInteractionMessageAdapter;
    private TopBarView title_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_activity_interaction_message;
    }

    /**
     * The presenter's init runs last, after the adapter is attached to the RecyclerView, so the
     * first page's results have a list to land in.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLoadingInit = (LoadingView) findViewById(R.id.loading_init);
        mRefreshView = (YRRefreshLayout) findViewById(R.id.refresh_view);
        mRvVideoList = (RecyclerView) findViewById(R.id.rv_video_list);
        title_layout = (TopBarView) findViewById(R.id.title_layout);
        title_layout.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickImageMenu() {
                showIssuePop();
            }

            @Override
            public void onClickTextMenu() {
            }
        });
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        mInteractionMessageAdapter = new InteractionMessageAdapter(this);
        mInteractionMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvVideoList);
        mInteractionMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.inter_message_details) {

                    // The read request goes out before navigation and does not wait for it; the
                    // row is redrawn as read only once the server confirms.
                    mPresenter.readInteractionById(mInteractionMessageAdapter.getItem(position).getId(), position);
                    //跳转到帖子详情页
                    switch (mInteractionMessageAdapter.getItem(position).getPost_type()) {
                        case 1:
                            mPresenter.toDynamic(mInteractionMessageAdapter.getItem(position).getPost_id());
                            break;
                        case 2:
                            mPresenter.toVoide(mInteractionMessageAdapter.getItem(position).getPost_id());
                            break;
                    }
                } else if (view.getId() == R.id.inter_user_nickname) {
                    //点击昵称进入用户个人主页
                    boolean isFromGod = mInteractionMessageAdapter.getItem(position).getFrom_goddess_status() == 2;
                    boolean isGod = UserInfoManager.getInstance(mContext).isGoddess2();
                    if (isFromGod && !isGod || (!isFromGod && isGod)) {
                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                        // The sender's uid is turned into a string by concatenation because the
                        // route parameter is passed as a string.
                        routeBuilder.withString(StringHelper.decode(""), mInteractionMessageAdapter.getItem(position).getFrom_uid() + "");
                        routeBuilder.navigate(mContext);
                    }
                }
            }
        });
        mRvVideoList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvVideoList.setAdapter(mInteractionMessageAdapter);
        mPresenter.init();
    }

    @Override
    protected InteractionMesagesContract.Presenter initPresenter() {
        return new InteractionMessagesPresenter(this, this);
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailedView(String str) {
        // The retry button reruns the whole first load, which resets the page index to one.
        mLoadingInit.showFail(str, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        // Visibility is restored here because hideInitLoadingView sets GONE, and a later init or
        // retry must bring the view back.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
    }

    @Override
    public void showByAddMoreList(ArrayList<GetInteractionMessageItemResp.InteractionMessageItem> resp) {
        // Appends to the rows already shown, whereas showList replaces them all.
        mInteractionMessageAdapter.addData(resp);
    }

    @Override
    public void showList(ArrayList<GetInteractionMessageItemResp.InteractionMessageItem> resp) {
        mInteractionMessageAdapter.setNewData(resp);
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void showLoadMoreComplete() {
        mInteractionMessageAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        mInteractionMessageAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        mInteractionMessageAdapter.loadMoreFail();
    }

    @Override
    public void updateReadStatusByPostion(int postion) {
        // Changes only the in-memory item and redraws the whole list; the position must still
        // match the item that was clicked, so a refresh that replaces the list before the server
        // replies could mark a different row.
        mInteractionMessageAdapter.getItem(postion).setRead_status(1);
        mInteractionMessageAdapter.notifyDataSetChanged();
    }

    private IssueSelectPop pop;

    private void showIssuePop() {
        // The dialog is built and sized once, on first use, and the same instance is shown on
        // every later tap.
        if (pop == null) {
            pop = new IssueSelectPop(mContext);
            Window window = pop.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT; //弹窗显示在右上角
            // With top-right gravity, x and y are offsets in pixels from the screen's right and
            // top edges, so the dialog sits just below and left of the corner.
            layoutParams.y = 100;
            layoutParams.x = 50;
            window.setAttributes(layoutParams);
        }

        pop.show();
    }

    /**
     * An inner class instead of a static nested one, so its click handler can reach the activity's
     * presenter.
     */
    public class IssueSelectPop extends Dialog {
        Context context;

        public IssueSelectPop(Context context) {
            super(context, R.style.UikitAlertDialogStyle);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCanceledOnTouchOutside(true);
            setContentView(R.layout.msgcenter_dialog_interaction_clean_select);
            // The dialog closes at once, without waiting for the clear request; the outcome
            // reaches the screen later, as the empty view or the failure page.
            findViewById(R.id.ll_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.clenInteractionList();
                    dismiss();
                }
            });
        }
    }
}
